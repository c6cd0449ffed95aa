/*
 * Looks up one identity row by local id and returns only its id and vault as an IdentityDBModel.
 * The title and username are not read.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;

/**
 * Reads identity rows.
 */
public class IdentityDBAdapter {

    private final AppDatabase database;

    public IdentityDBAdapter(AppDatabase database) {
        this.database = database;
    }

    /** The identity with this id, or null when there is none or it is deleted. */
    public IdentityDBModel getItemByLocalId(long id) {
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, encrypted_with FROM "
                        + AppDatabase.IDENTITIES + " WHERE _id = ? AND status != ?",
                new String[]{String.valueOf(id), String.valueOf(AppDatabase.STATUS_DELETED)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // encrypted_with is checked with isNull first, so a NULL column stays null (the
            // personal vault) instead of being read as a number.
            return new IdentityDBModel(c.getLong(0), c.isNull(1) ? null : c.getLong(1));
        }
    }
}
