/*
 * Holds one SSH key's row data. Every field is fixed at construction except hasCertificate, which
 * starts false and is set afterwards.
 */
package sshkeys;

/**
 * An SSH key as a keychain row.
 */
public class SshKeyItem {

    /**
     * An int; SshKeyDeleteHelper widens it to long for the _id it updates.
     */
    private final int id;
    private final String label;
    private final String keyType;
    /**
     * Nullable; VaultTransferTrackingMapper.toTransferVault maps a null encryptedWith to the
     * personal vault.
     */
    private final Long encryptedWith;
    private final boolean isShared;
    private final String biometricAlias;
    private boolean hasCertificate;

    public SshKeyItem(int id, String label, String keyType, Long encryptedWith, boolean isShared, String biometricAlias) {
        this.id = id;
        this.label = label;
        this.keyType = keyType;
        this.encryptedWith = encryptedWith;
        this.isShared = isShared;
        this.biometricAlias = biometricAlias;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getKeyType() {
        return keyType;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public boolean isShared() {
        return isShared;
    }

    /** The alias of the biometric-protected key in the device key store; null for an ordinary key. */
    public String getBiometricAlias() {
        return biometricAlias;
    }

    public boolean hasCertificate() {
        return hasCertificate;
    }

    public void setHasCertificate(boolean hasCertificate) {
        this.hasCertificate = hasCertificate;
    }
}
