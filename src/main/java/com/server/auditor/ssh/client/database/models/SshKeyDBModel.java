/*
 * Holds one SSH key's fields and turns them into a Parcel and back, so a key can be passed between
 * Android components. The four-argument constructor makes a new key whose id stays 0, which
 * SshKeyApiAdapter.putItem takes as a sign to insert. SshKeyDBAdapter uses the full constructor
 * for stored rows. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order.
 */
package com.server.auditor.ssh.client.database.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the SSH keys table. A new key (not stored yet) has id 0.
 */
public class SshKeyDBModel extends SyncableModel implements Parcelable {

    private String label;
    private String passphrase;
    private String privateKey;
    private String publicKey;
    private String keyType;
    private String biometricAlias;
    private boolean isShared;

    /**
     * Leaves idInDatabase at 0, encryptedWith null (the personal vault), keyType and
     * biometricAlias null, and isShared false.
     */
    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public SshKeyDBModel(long idInDatabase, String label, String passphrase, String privateKey, String publicKey,
                         String keyType, String biometricAlias, Long encryptedWith, boolean isShared) {
        this(label, passphrase, privateKey, publicKey);
        this.idInDatabase = idInDatabase;
        this.keyType = keyType;
        this.biometricAlias = biometricAlias;
        this.encryptedWith = encryptedWith;
        this.isShared = isShared;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: the id, six strings, the vault,
     * then the shared flag as 0 or 1. A change to one side must be matched on the other.
     */
    protected SshKeyDBModel(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), (Long) in.readValue(Long.class.getClassLoader()),
                in.readInt() != 0);
    }

    public String getLabel() {
        return label;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getBiometricAlias() {
        return biometricAlias;
    }

    public boolean isShared() {
        return isShared;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idInDatabase);
        dest.writeString(label);
        dest.writeString(passphrase);
        dest.writeString(privateKey);
        dest.writeString(publicKey);
        dest.writeString(keyType);
        dest.writeString(biometricAlias);
        // writeValue rather than writeLong, so a null vault comes back as null.
        dest.writeValue(encryptedWith);
        dest.writeInt(isShared ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild keys from a Parcel.
     */
    public static final Creator<SshKeyDBModel> CREATOR = new Creator<SshKeyDBModel>() {
        @Override
        public SshKeyDBModel createFromParcel(Parcel in) {
            return new SshKeyDBModel(in);
        }

        @Override
        public SshKeyDBModel[] newArray(int size) {
            return new SshKeyDBModel[size];
        }
    };
}
