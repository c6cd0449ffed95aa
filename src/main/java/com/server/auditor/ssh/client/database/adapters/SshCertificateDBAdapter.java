/*
 * Reads certificates that are not deleted: the list for one key in id order, and a count over
 * every key and vault.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads certificate rows.
 */
public class SshCertificateDBAdapter {

    private final AppDatabase database;

    public SshCertificateDBAdapter(AppDatabase database) {
        this.database = database;
    }

    /** The certificates of a key that are not deleted; empty when it has none. */
    public List<SshCertificateDBModel> getCertificatesBySshKeyId(long sshKeyId) {
        List<SshCertificateDBModel> certificates = new ArrayList<>();
        // The key id is not checked against ssh_keys, so an unknown key gives an empty list.
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, material, encrypted_with FROM " + AppDatabase.SSH_CERTIFICATES
                        + " WHERE ssh_key_id = ? AND status != ? ORDER BY _id",
                new String[]{String.valueOf(sshKeyId), String.valueOf(AppDatabase.STATUS_DELETED)})) {
            while (c.moveToNext()) {
                // isNull keeps the personal vault as null rather than a number.
                certificates.add(new SshCertificateDBModel(c.getLong(0), c.getString(1), c.isNull(2) ? null : c.getLong(2)));
            }
        }
        return certificates;
    }

    /**
     * Counts every certificate row whose status is not STATUS_DELETED, whatever its key or vault.
     * queryNumEntries returns a long, which is narrowed to int here.
     */
    public int getItemsCountWhichNotDeleted() {
        return (int) DatabaseUtils.queryNumEntries(database.getReadableDatabase(), AppDatabase.SSH_CERTIFICATES,
                "status != ?", new String[]{String.valueOf(AppDatabase.STATUS_DELETED)});
    }
}
