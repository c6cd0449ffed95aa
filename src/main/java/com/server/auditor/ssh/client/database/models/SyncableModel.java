/*
 * Base of the synced row models. Subclasses set these protected fields in their constructors, and
 * adapters read them through the getters.
 */
package com.server.auditor.ssh.client.database.models;

/**
 * A row of a synced table: its local id and the vault it is stored in (null: the personal vault).
 */
public abstract class SyncableModel {

    protected long idInDatabase;
    /**
     * A boxed Long, so null can mark the personal vault.
     */
    protected Long encryptedWith;

    public long getIdInDatabase() {
        return idInDatabase;
    }

    public Long getEncryptedWith() {
        return encryptedWith;
    }
}
