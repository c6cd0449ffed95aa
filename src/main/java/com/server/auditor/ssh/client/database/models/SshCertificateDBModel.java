/*
 * Carries a certificate's material text. SshCertificateDBAdapter builds one from each row, setting
 * the local id and vault inherited from SyncableModel.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A row of the certificates table: a certificate for one SSH key.
 */
public class SshCertificateDBModel extends SyncableModel {

    private final String material;

    public SshCertificateDBModel(long idInDatabase, String material, Long encryptedWith) {
        this.idInDatabase = idInDatabase;
        this.material = material;
        this.encryptedWith = encryptedWith;
    }

    public String getMaterial() {
        return material;
    }
}
