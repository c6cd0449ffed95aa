/*
 * Loads one host that is not deleted. When the host has a key id, it loads that key through
 * SshKeyDBAdapter to build the host's SSH settings. identity_id is not read.
 */
package com.server.auditor.ssh.client.database.repositories;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.models.Host;

/**
 * Reads hosts with their SSH settings.
 */
public class HostRepository {

    private final AppDatabase database;
    private final SshKeyDBAdapter sshKeyAdapter;

    public HostRepository(AppDatabase database, SshKeyDBAdapter sshKeyAdapter) {
        this.database = database;
        this.sshKeyAdapter = sshKeyAdapter;
    }

    /** The host with this id, or null when there is none or it is deleted. */
    public Host findById(long id) {
        try (Cursor c = database.getReadableDatabase().rawQuery(
                "SELECT _id, title, ssh_key_id FROM " + AppDatabase.HOSTS + " WHERE _id = ? AND status != ?",
                new String[]{String.valueOf(id), String.valueOf(AppDatabase.STATUS_DELETED)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            // No key id gives null settings. A key id whose key is missing or deleted still gives
            // SshProperties, wrapping a null key, because getItemByLocalId returns null for it.
            Host.SshProperties ssh = c.isNull(2) ? null : new Host.SshProperties(sshKeyAdapter.getItemByLocalId(c.getLong(2)));
            return new Host(c.getLong(0), c.getString(1), ssh);
        }
    }
}
