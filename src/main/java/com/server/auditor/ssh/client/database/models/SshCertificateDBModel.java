package com.server.auditor.ssh.client.database.models;

/**
 * A row of the certificates table: a certificate for one SSH key.
 */
public class SshCertificateDBModel extends SyncableModel {

    private final long sshKeyId;
    private final String material;

    public SshCertificateDBModel(long idInDatabase, long sshKeyId, String material, Long encryptedWith) {
        this.idInDatabase = idInDatabase;
        this.sshKeyId = sshKeyId;
        this.material = material;
        this.encryptedWith = encryptedWith;
    }

    public long getSshKeyId() {
        return sshKeyId;
    }

    public String getMaterial() {
        return material;
    }
}
