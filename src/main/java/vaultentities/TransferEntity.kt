/*
 * Copies one stored row into another vault or moves it there, carrying a key's certificates along.
 * copyTo inserts duplicates with fresh ids and points the copied certificates at the new key,
 * while moveTo rewrites the vault column of the existing rows. Both mark what they write as
 * updated. Both expect the database that inTransaction hands in, and that transaction commits only
 * if the whole block finishes.
 */
package vaultentities

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.server.auditor.ssh.client.database.AppDatabase
import core.DataManager

/**
 * A stored entity to put into another vault: its table, its id and the vault it is in. A key
 * takes its certificates along.
 */
data class TransferEntity(val table: String, val id: Long, val sourceEncryptedWith: Long?) {

    /** Stores a copy in the vault [target], marked for sync. */
    fun copyTo(db: SQLiteDatabase, target: Long?) {
        // The id filter can match at most one row; single throws unless exactly one was found, for
        // example when no row has this id, and that exception rolls back the surrounding
        // transaction.
        val newId = copyRows(db, table, "_id = ?", arrayOf(id.toString()), target) {}.single()
        if (table == AppDatabase.SSH_KEYS) {
            // Certificates marked deleted are not copied, and each copy is given the new key's id
            // so that it belongs to the copy rather than the original.
            copyRows(db, AppDatabase.SSH_CERTIFICATES, "ssh_key_id = ? AND status != ?", keyArgs(), target) {
                put("ssh_key_id", newId)
            }
        }
    }

    /** Puts the entity into the vault [target], marked for sync. */
    fun moveTo(db: SQLiteDatabase, target: Long?) {
        val values = ContentValues().apply {
            put("encrypted_with", target)
            put("status", AppDatabase.STATUS_UPDATED)
        }
        db.update(table, values, "_id = ?", arrayOf(id.toString()))
        if (table == AppDatabase.SSH_KEYS) {
            // The same vault and status values go onto the key's certificates that are not
            // deleted, so they stay in the key's vault.
            db.update(AppDatabase.SSH_CERTIFICATES, values, "ssh_key_id = ? AND status != ?", keyArgs())
        }
    }

    private fun keyArgs() = arrayOf(id.toString(), AppDatabase.STATUS_DELETED.toString())

    /**
     * Rows are read in _id order, so the returned new ids line up with the source rows; use closes
     * the cursor even when an insert throws.
     */
    private fun copyRows(
        db: SQLiteDatabase, table: String, where: String, args: Array<String>, target: Long?, change: ContentValues.() -> Unit,
    ): List<Long> = db.query(table, null, where, args, null, null, "_id").use { cursor ->
        val ids = ArrayList<Long>()
        while (cursor.moveToNext()) {
            val values = ContentValues()
            DatabaseUtils.cursorRowToContentValues(cursor, values)
            // _id is removed so that the insert assigns a fresh id instead of clashing with the
            // source row.
            values.remove("_id")
            values.put("encrypted_with", target)
            values.put("status", AppDatabase.STATUS_UPDATED)
            // The caller's change runs last, so it can override any copied column, including the
            // vault and status set just above.
            values.change()
            ids.add(db.insert(table, null, values))
        }
        ids
    }

    companion object {

        /** Runs [block] on the app's database in one transaction. */
        fun inTransaction(block: (SQLiteDatabase) -> Unit) {
            // Every caller shares the app's one writable database, so all work in the block goes
            // through the same connection.
            val db = DataManager.getInstance().database.writableDatabase
            db.beginTransaction()
            try {
                block(db)
                // The transaction is marked successful only when the block returns normally; if
                // the block throws, endTransaction rolls everything back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
