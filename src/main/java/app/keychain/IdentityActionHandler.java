/*
 * Routes an edit to the editor opener given at construction and turns a delete into status updates
 * on the identities table. Deletion writes the deleted status row by row and, when at least one
 * row changed, tells the keychain listener once with a delete of identities.
 */
package app.keychain;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.database.AppDatabase;

import core.DataManager;
import tracking.AnalyticsEvents;

/**
 * Acts on identities picked in the keychain: opens one in the identity editor, deletes several.
 */
public class IdentityActionHandler {

    /** Opens the identity editor. */
    public interface IdentityEditorOpener {
        void openIdentityEditor(long identityId);
    }

    private final IdentityEditorOpener editorOpener;

    public IdentityActionHandler(IdentityEditorOpener editorOpener) {
        this.editorOpener = editorOpener;
    }

    public void editIdentity(long identityId) {
        editorOpener.openIdentityEditor(identityId);
    }

    /** Marks the identities deleted (the sync removes them); slots holding -1 are skipped. */
    public void deleteIdentities(FragmentActivity activity, long[] identityIds, KeychainListener listener) {
        SQLiteDatabase db = DataManager.getInstance().getDatabase().getWritableDatabase();
        ContentValues deleted = new ContentValues();
        deleted.put("status", AppDatabase.STATUS_DELETED);
        int count = 0;
        for (long id : identityIds) {
            if (id != -1) {
                // update returns the number of rows it changed, so an id with no row adds 0; for
                // ids {5, -1, 9} with both rows present, count ends at 2 and the listener is told
                // once.
                count += db.update(AppDatabase.IDENTITIES, deleted, "_id = ?", new String[]{String.valueOf(id)});
            }
        }
        if (count > 0) {
            listener.onKeychainEntitiesChanged(AnalyticsEvents.KeychainAction.DELETE, AnalyticsEvents.KeychainEntityType.IDENTITY);
        }
    }
}
