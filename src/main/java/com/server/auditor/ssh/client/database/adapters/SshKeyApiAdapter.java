/*
 * Writes a SshKeyDBModel to ssh_keys as a new or an existing row and sets its status to
 * STATUS_UPDATED so the next sync sends it. multi_key_group_id is never written, so an insert
 * leaves it null and an update leaves it as it was.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

/**
 * Saves keys the user changed and marks them for the next sync.
 */
public class SshKeyApiAdapter {

    private final AppDatabase database;

    public SshKeyApiAdapter(AppDatabase database) {
        this.database = database;
    }

    /** Stores the key (a new row when its id is 0) and returns its id. */
    public long putItem(SshKeyDBModel key) {
        ContentValues values = new ContentValues();
        values.put("label", key.getLabel());
        values.put("passphrase", key.getPassphrase());
        values.put("private_key", key.getPrivateKey());
        values.put("public_key", key.getPublicKey());
        values.put("key_type", key.getKeyType());
        values.put("biometric_alias", key.getBiometricAlias());
        values.put("encrypted_with", key.getEncryptedWith());
        values.put("is_shared", key.isShared() ? 1 : 0);
        // Forced on every write, so even an unchanged key is sent again.
        values.put("status", AppDatabase.STATUS_UPDATED);
        // Id 0 marks a key not stored yet. insert returns the new row id, or -1 if it fails.
        if (key.getIdInDatabase() == 0) {
            return database.getWritableDatabase().insert(AppDatabase.SSH_KEYS, null, values);
        }
        // The update's row count is ignored, so an id with no row still returns that id.
        database.getWritableDatabase().update(AppDatabase.SSH_KEYS, values, "_id = ?",
                new String[]{String.valueOf(key.getIdInDatabase())});
        return key.getIdInDatabase();
    }
}
