package com.server.auditor.ssh.client.database.models;

/**
 * A row of the identities table.
 */
public class IdentityDBModel extends SyncableModel {

    public final String title;
    public final String username;
    public final String password;
    public final Long sshKeyId;
    public final boolean isShared;

    public IdentityDBModel(long idInDatabase, String title, String username, String password,
                           Long sshKeyId, Long encryptedWith, boolean isShared) {
        this.idInDatabase = idInDatabase;
        this.title = title;
        this.username = username;
        this.password = password;
        this.sshKeyId = sshKeyId;
        this.encryptedWith = encryptedWith;
        this.isShared = isShared;
    }
}
