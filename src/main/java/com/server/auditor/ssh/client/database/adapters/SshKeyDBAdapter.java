/*
 * Reads keys that are not deleted. It returns either one full key by id, passphrase and key
 * material included, or a lighter list of every key outside a multi-key group without them.
 * HostRepository uses getItemByLocalId to attach a host's key.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.util.ArrayList;
import java.util.List;

import sshkeys.SshKeyItem;

/**
 * Reads SSH key rows.
 */
public class SshKeyDBAdapter {

    private final AppDatabase database;

    public SshKeyDBAdapter(AppDatabase database) {
        this.database = database;
    }

    /** The key with this id, or null when there is none or it is deleted. */
    public SshKeyDBModel getItemByLocalId(long id) {
        // The selected column order matches the argument order of the SshKeyDBModel constructor
        // below.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, label, passphrase, private_key, public_key, key_type, biometric_alias,"
                        + " encrypted_with, is_shared FROM " + AppDatabase.SSH_KEYS + " WHERE _id = ? AND status != ?",
                new String[]{String.valueOf(id), String.valueOf(AppDatabase.STATUS_DELETED)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // Column 7 is checked for NULL so the personal vault stays null, and is_shared, stored
            // as 0 or 1, becomes a boolean.
            return new SshKeyDBModel(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.isNull(7) ? null : c.getLong(7), c.getInt(8) != 0);
        }
    }

    /** Rows of every key stored here, in all vaults; keys of a multi-key group are listed by the group. */
    public List<SshKeyItem> getStorageKeysItemListView() {
        List<SshKeyItem> items = new ArrayList<>();
        // Keys with multi_key_group_id set are left out here and counted per group by
        // MultiKeyDBAdapter. Rows from every vault are returned together, with encrypted_with left
        // for the caller to tell them apart.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, label, key_type, encrypted_with, is_shared, biometric_alias FROM " + AppDatabase.SSH_KEYS
                        + " WHERE status != ? AND multi_key_group_id IS NULL ORDER BY _id",
                new String[]{String.valueOf(AppDatabase.STATUS_DELETED)})) {
            while (c.moveToNext()) {
                // Columns are id, label, type, vault, shared flag and biometric alias, in that
                // order.
                items.add(new SshKeyItem(c.getInt(0), c.getString(1), c.getString(2),
                        c.isNull(3) ? null : c.getLong(3), c.getInt(4) != 0, c.getString(5)));
            }
        }
        return items;
    }
}
