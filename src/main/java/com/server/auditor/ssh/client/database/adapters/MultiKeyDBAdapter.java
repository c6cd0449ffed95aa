/*
 * Lists the multi-key groups that are not deleted, in id order, each with a count of its keys that
 * are not deleted. An empty encryption key returns an empty list without querying.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;
import android.text.TextUtils;

import com.server.auditor.ssh.client.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import sshkeys.MultiKeyGroup;

/**
 * Reads multi-key groups with the number of keys in each.
 */
public class MultiKeyDBAdapter {

    private final AppDatabase database;

    public MultiKeyDBAdapter(AppDatabase database) {
        this.database = database;
    }

    /** The groups of the signed-in account: none without the session's encryption key. */
    public List<MultiKeyGroup> getItemsForBaseAdapter(String encryptionKey) {
        List<MultiKeyGroup> groups = new ArrayList<>();
        // TextUtils.isEmpty treats null and "" alike, so a missing key also gets the empty list.
        if (TextUtils.isEmpty(encryptionKey)) {
            return groups;
        }
        String deleted = String.valueOf(AppDatabase.STATUS_DELETED);
        // The correlated subquery counts, for each group, the keys that point at it and are not
        // deleted, so a group with none gets 0. The same deleted code is bound to both
        // placeholders, the subquery's first.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT g._id, g.label, g.encrypted_with, (SELECT COUNT(*) FROM " + AppDatabase.SSH_KEYS
                        + " k WHERE k.multi_key_group_id = g._id AND k.status != ?) FROM "
                        + AppDatabase.MULTI_KEY_GROUPS + " g WHERE g.status != ? ORDER BY g._id",
                new String[]{deleted, deleted})) {
            while (c.moveToNext()) {
                // Columns are id, label, vault (null for the personal vault) and key count, in
                // that order.
                groups.add(new MultiKeyGroup(c.getLong(0), c.getString(1), c.isNull(2) ? null : c.getLong(2), c.getInt(3)));
            }
        }
        return groups;
    }
}
