/*
 * Soft-deletes SSH keys in batches. delete adds a key's id and its listener to the shared
 * PendingChanges, and commit sets the status of every queued key, and of the certificates that
 * point at it, inside one database transaction. Listeners are then told once each, in the order
 * they were first queued, and both queues are emptied so a second commit does nothing. A caller
 * can pass commitNow false and commit later through getPendingChanges.
 */
package keychainactions;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.server.auditor.ssh.client.database.AppDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.keychain.KeychainListener;
import core.DataManager;
import sshkeys.SshKeyItem;
import tracking.AnalyticsEvents;

/**
 * Deletes SSH keys with their certificates: {@link #delete} queues a key, the pending changes'
 * {@code commit()} deletes the queued keys at once and tells their listeners.
 */
public class SshKeyDeleteHelper {

    private final PendingChanges pendingChanges = new PendingChanges();

    /** Queues the key; {@code commitNow} commits the pending changes at once. */
    public void delete(SshKeyItem key, boolean commitNow, KeychainListener listener) {
        // The int id is widened to long to match the _id values bound in commit.
        pendingChanges.keyIds.add((long) key.getId());
        pendingChanges.listeners.add(listener);
        if (commitNow) {
            pendingChanges.commit();
        }
    }

    public PendingChanges getPendingChanges() {
        return pendingChanges;
    }

    /** Deletions queued and not committed yet. */
    public static class PendingChanges {

        private final List<Long> keyIds = new ArrayList<>();
        /**
         * A set, so a listener queued with several keys hears one change; e.g. deleting keys 3 and
         * 7 with listener L updates two key rows and calls L once.
         */
        private final Set<KeychainListener> listeners = new LinkedHashSet<>();

        /** Marks the queued keys and their certificates deleted (the sync removes them). */
        public void commit() {
            // With nothing queued, this returns before the database is opened.
            if (keyIds.isEmpty()) {
                return;
            }
            SQLiteDatabase db = DataManager.getInstance().getDatabase().getWritableDatabase();
            ContentValues deleted = new ContentValues();
            deleted.put("status", AppDatabase.STATUS_DELETED);
            db.beginTransaction();
            try {
                for (long id : keyIds) {
                    String[] args = {String.valueOf(id)};
                    db.update(AppDatabase.SSH_KEYS, deleted, "_id = ?", args);
                    db.update(AppDatabase.SSH_CERTIFICATES, deleted, "ssh_key_id = ?", args);
                }
                // If an update throws, this is skipped, endTransaction rolls every row back and
                // the queue is kept.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            keyIds.clear();
            for (KeychainListener listener : listeners) {
                listener.onKeychainEntitiesChanged(AnalyticsEvents.KeychainAction.DELETE, AnalyticsEvents.KeychainEntityType.SSH_KEY);
            }
            listeners.clear();
        }
    }
}
