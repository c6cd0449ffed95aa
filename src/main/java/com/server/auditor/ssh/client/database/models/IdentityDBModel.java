/*
 * Holds only an identity's local id and vault, both kept in the fields it inherits from
 * SyncableModel.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A row of the identities table.
 */
public class IdentityDBModel extends SyncableModel {

    public IdentityDBModel(long idInDatabase, Long encryptedWith) {
        this.idInDatabase = idInDatabase;
        this.encryptedWith = encryptedWith;
    }
}
