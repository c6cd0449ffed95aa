/*
 * Pushes locally changed rows of every synced table to the server on a background thread.
 * startFullSync marks the session as syncing, queues pushChanges on a shared single-thread
 * executor and clears the mark when the task ends. pushChanges reads the pending rows, sends a
 * delete or a put for each, then settles the statuses locally.
 */
package com.server.auditor.ssh.client.sync;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.app.SessionManager;
import com.server.auditor.ssh.client.database.AppDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logging.ErrorReporter;

/**
 * Syncs the local changes with the cloud: pushes changed rows, sends deletions and then drops the
 * deleted rows. Runs off the main thread; the session's sync-in-progress flag is on meanwhile.
 */
public class SyncServiceHelper {

    /**
     * Static and single-threaded, so syncs from all instances run one after another in the order
     * they were queued.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final AppDatabase database;
    private final SyncServer server;

    public SyncServiceHelper(AppDatabase database, SyncServer server) {
        this.database = database;
        this.server = server;
    }

    public void startFullSync() {
        SessionManager session = SessionManager.getInstance();
        // Set on the caller's thread before queueing, and cleared in finally even when the user is
        // not logged in or a RuntimeException is reported.
        session.onSyncStarted();
        EXECUTOR.execute(() -> {
            try {
                if (session.isLoggedIn()) {
                    pushChanges();
                }
            } catch (RuntimeException e) {
                ErrorReporter.INSTANCE.report(e);
            } finally {
                session.onSyncFinished();
            }
        });
    }

    private void pushChanges() {
        SQLiteDatabase db = database.getWritableDatabase();
        String synced = String.valueOf(AppDatabase.STATUS_SYNCED);
        String deleted = String.valueOf(AppDatabase.STATUS_DELETED);
        for (String table : AppDatabase.SYNCED_TABLES) {
            try (Cursor c = db.rawQuery("SELECT * FROM " + table + " WHERE status != ?", new String[]{synced})) {
                while (c.moveToNext()) {
                    ContentValues row = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(c, row);
                    long id = row.getAsLong("_id");
                    if (row.getAsInteger("status") == AppDatabase.STATUS_DELETED) {
                        server.delete(table, id);
                    } else {
                        server.put(table, id, row);
                    }
                }
            }
            // Runs before the update below, so rows sent as deleted are dropped rather than marked
            // synced. A RuntimeException from the server skips both steps, which leaves this
            // table's rows pending.
            db.delete(table, "status = ?", new String[]{deleted});
            ContentValues done = new ContentValues();
            done.put("status", AppDatabase.STATUS_SYNCED);
            db.update(table, done, "status != ?", new String[]{synced});
        }
    }
}
