/*
 * Reads snippet packages by id or by name within a vault, both through the private first helper,
 * and writes them with save. Every write sets the row's status to STATUS_UPDATED so the next sync
 * sends it. The reads skip deleted rows.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;

/**
 * Reads and writes snippet package rows. A written row is marked for sync.
 */
public class SnippetPackageDBAdapter {

    /**
     * Shared SELECT prefix. Its column order (id, name, vault) is what first reads by index, so
     * both must change together.
     */
    private static final String COLUMNS = "SELECT _id, name, encrypted_with FROM " + AppDatabase.SNIPPET_PACKAGES;

    private final AppDatabase database;

    public SnippetPackageDBAdapter(AppDatabase database) {
        this.database = database;
    }

    /** The package with this id, or null when there is none or it is deleted. */
    public SnippetPackageDBModel getItemByLocalId(long id) {
        return first(COLUMNS + " WHERE _id = ? AND status != ?",
                String.valueOf(id), String.valueOf(AppDatabase.STATUS_DELETED));
    }

    /** A package of this name in this vault (null: the personal vault), or null when there is none. */
    public SnippetPackageDBModel findByName(String name, Long encryptedWith) {
        // SQL NULL never matches "= ?", so the personal vault needs IS NULL. A name held only by a
        // deleted row gives null.
        if (encryptedWith == null) {
            return first(COLUMNS + " WHERE name = ? AND encrypted_with IS NULL AND status != ?",
                    name, String.valueOf(AppDatabase.STATUS_DELETED));
        }
        return first(COLUMNS + " WHERE name = ? AND encrypted_with = ? AND status != ?",
                name, String.valueOf(encryptedWith), String.valueOf(AppDatabase.STATUS_DELETED));
    }

    /**
     * Stores the package as a new row when id is null, else updates that row. Returns the stored
     * package, or null when nothing was written.
     */
    public SnippetPackageDBModel save(Long id, String name, Long encryptedWith) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("encrypted_with", encryptedWith);
        // Status is set on every save, so even a row that was in step with the server becomes
        // STATUS_UPDATED.
        values.put("status", AppDatabase.STATUS_UPDATED);
        long storedId;
        if (id == null) {
            // insert returns -1 when it fails, which the last line turns into null.
            storedId = database.getWritableDatabase().insert(AppDatabase.SNIPPET_PACKAGES, null, values);
        } else {
            int updated = database.getWritableDatabase().update(AppDatabase.SNIPPET_PACKAGES, values,
                    "_id = ?", new String[]{String.valueOf(id)});
            // An update that touched no row, such as an unknown id, becomes -1 and is reported
            // like a failed insert. The update matches by _id alone, so its status is overwritten
            // whatever it was.
            storedId = updated == 1 ? id : -1;
        }
        // The returned model is built from the arguments, not read back from the table.
        return storedId == -1 ? null : new SnippetPackageDBModel(storedId, name, encryptedWith);
    }

    /**
     * Only the first row is returned. findByName can match several packages of one name in one
     * vault, and with no ORDER BY which of them comes first is not fixed.
     */
    private SnippetPackageDBModel first(String sql, String... selectionArgs) {
        try (Cursor c = database.getReadableDatabase().rawQuery(sql, selectionArgs)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new SnippetPackageDBModel(c.getLong(0), c.getString(1), c.isNull(2) ? null : c.getLong(2));
        }
    }
}
