/*
 * Writes a host's title and key back to its row and marks the row STATUS_UPDATED. Only when a row
 * was changed does it start a full sync.
 */
package com.server.auditor.ssh.client.database.repositories;

import android.content.ContentValues;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.sync.SyncServiceHelper;

import errors.HostSaveException;

/**
 * Saves a changed host, marks it for sync and starts a sync.
 */
public class HostSaver {

    private final AppDatabase database;
    private final SyncServiceHelper syncHelper;

    public HostSaver(AppDatabase database, SyncServiceHelper syncHelper) {
        this.database = database;
        this.syncHelper = syncHelper;
    }

    public void save(Host host) throws HostSaveException {
        SshKeyDBModel key = host.getSafeSshProperties().getSshKey();
        ContentValues values = new ContentValues();
        values.put("title", host.getTitle());
        // Stores the key's local id, or NULL when the host's SSH settings hold no key. A key not
        // stored yet would store its id of 0.
        values.put("ssh_key_id", key == null ? null : key.getIdInDatabase());
        values.put("status", AppDatabase.STATUS_UPDATED);
        // Deleted hosts are excluded, so saving one changes nothing and throws, as an unknown id
        // does.
        int updated = database.getWritableDatabase().update(AppDatabase.HOSTS, values, "_id = ? AND status != ?",
                new String[]{String.valueOf(host.getId()), String.valueOf(AppDatabase.STATUS_DELETED)});
        if (updated == 0) {
            throw new HostSaveException("No host " + host.getId());
        }
        // Reached only after the update changed a row.
        syncHelper.startFullSync();
    }
}
