/*
 * Reads every identity not marked deleted, from all vaults, in id order. Each one becomes an
 * Identity with its title, username, vault and shared flag.
 */
package com.server.auditor.ssh.client.database.repositories;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.List;

/**
 * The identities stored here, in all vaults.
 */
public class IdentityRepository {

    private final AppDatabase database;

    public IdentityRepository(AppDatabase database) {
        this.database = database;
    }

    public List<Identity> getAll() {
        List<Identity> identities = new ArrayList<>();
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, title, username, encrypted_with, is_shared FROM " + AppDatabase.IDENTITIES
                        + " WHERE status != ? ORDER BY _id",
                new String[]{String.valueOf(AppDatabase.STATUS_DELETED)})) {
            while (c.moveToNext()) {
                // encrypted_with stays null for the personal vault, and is_shared, stored as 0 or
                // 1, becomes a boolean.
                identities.add(new Identity(c.getLong(0), c.getString(1), c.getString(2),
                        c.isNull(3) ? null : c.getLong(3), c.getInt(4) != 0));
            }
        }
        return identities;
    }
}
