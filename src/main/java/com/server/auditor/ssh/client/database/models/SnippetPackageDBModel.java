/*
 * Value built by SnippetPackageDBAdapter. The constructor fills in the id and vault fields
 * inherited from SyncableModel.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A row of the snippet packages table: a named package of snippets, stored in one vault.
 */
public class SnippetPackageDBModel extends SyncableModel {

    public final String name;

    public SnippetPackageDBModel(long idInDatabase, String name, Long encryptedWith) {
        this.idInDatabase = idInDatabase;
        this.name = name;
        this.encryptedWith = encryptedWith;
    }
}
