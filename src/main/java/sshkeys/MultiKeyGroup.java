/*
 * Holds a multi-key group's id, label, vault marker and key count, all fixed at construction.
 */
package sshkeys;

/**
 * A multi-key group as a keychain row: several keys listed as one.
 */
public class MultiKeyGroup {

    private final long id;
    private final String label;
    /**
     * Nullable; in VaultTransferTrackingMapper.toTransferVault a null encryptedWith maps to the
     * personal vault.
     */
    private final Long encryptedWith;
    private final int keyCount;

    public MultiKeyGroup(long id, String label, Long encryptedWith, int keyCount) {
        this.id = id;
        this.label = label;
        this.encryptedWith = encryptedWith;
        this.keyCount = keyCount;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }

    public int getKeyCount() {
        return keyCount;
    }
}
