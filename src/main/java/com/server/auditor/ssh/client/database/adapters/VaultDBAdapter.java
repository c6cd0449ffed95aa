/*
 * Lists vault rows that are not deleted, in id order, and tells from a vault's is_owner flag
 * whether the current user owns it.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.VaultDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the vaults stored here (the personal vault has no row).
 */
public class VaultDBAdapter {

    private final AppDatabase database;

    public VaultDBAdapter(AppDatabase database) {
        this.database = database;
    }

    public List<VaultDBModel> getItems() {
        List<VaultDBModel> vaults = new ArrayList<>();
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, title, color_index FROM " + AppDatabase.VAULTS + " WHERE status != ? ORDER BY _id",
                new String[]{String.valueOf(AppDatabase.STATUS_DELETED)})) {
            while (c.moveToNext()) {
                vaults.add(new VaultDBModel(c.getLong(0), c.getString(1), c.getInt(2)));
            }
        }
        return vaults;
    }

    /** Whether the current user owns the vault (null: the personal vault, always theirs). */
    public boolean isOwnedByCurrentUser(Long encryptedWith) {
        // Null is the personal vault, which has no row, so it is answered without a query.
        if (encryptedWith == null) {
            return true;
        }
        // This lookup does not filter on status, so a vault marked deleted still reports its
        // is_owner value. An id with no row reports false.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT is_owner FROM " + AppDatabase.VAULTS + " WHERE _id = ?",
                new String[]{String.valueOf(encryptedWith)})) {
            return c.moveToFirst() && c.getInt(0) != 0;
        }
    }
}
