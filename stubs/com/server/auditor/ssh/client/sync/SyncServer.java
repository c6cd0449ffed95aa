package com.server.auditor.ssh.client.sync;

import android.content.ContentValues;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud sync server, which is not rebuilt here: an in-memory store of the rows
 * the app pushed, per table and id. Nothing is sent anywhere.
 */
public class SyncServer {

    private final Map<String, ContentValues> rows = new ConcurrentHashMap<>();

    public void put(String table, long id, ContentValues values) {
        rows.put(table + "/" + id, new ContentValues(values));
    }

    public void delete(String table, long id) {
        rows.remove(table + "/" + id);
    }
}
