/*
 * Moves entities between vaults but refuses the whole move when a live host outside the
 * destination vault refers to any of them. move searches for such hosts and, only when there are
 * none, rewrites the entities in the same transaction. After the transaction ends it reports
 * through the callback: either a moved result, or the entities and the conflicts so the caller can
 * ask the user what to do.
 */
package vaultmove

import android.database.sqlite.SQLiteDatabase
import com.server.auditor.ssh.client.database.AppDatabase
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import vaultentities.TransferEntity
import vaultmenu.MoveResult
import vaulttransfer.ConflictsResult

/**
 * Moves entities into another vault, unless hosts left in another vault use them.
 */
class MoveEntitiesHelper {

    interface Callback {
        fun onEntitiesMoved(result: MoveResult)
        fun onConflictsFound(
            sourceEntities: ArrayList<TransferEntity>, conflicts: ConflictsResult, targetEncryptedWith: Long?, credentialsMode: String,
        )
    }

    companion object {

        /**
         * Moves the entities before it returns and reports [Callback.onEntitiesMoved]; when a host
         * outside the vault [targetEncryptedWith] uses one of them, nothing moves and
         * [Callback.onConflictsFound] gets the conflicts. [wayToMove] names where the move started.
         */
        fun move(
            entities: List<TransferEntity>, targetEncryptedWith: Long?, credentialsMode: String, wayToMove: String, callback: Callback,
        ) {
            // Assigned inside the transaction block and read after it, so the callback runs only
            // once the transaction has closed.
            var conflicts: List<ConflictsArgData> = emptyList()
            TransferEntity.inTransaction { db ->
                conflicts = entities.flatMap { findConflicts(db, it, targetEncryptedWith) }
                // Conflicts for every entity are collected before anything moves, so a conflict on
                // one entity keeps all of them where they are.
                if (conflicts.isEmpty()) entities.forEach { it.moveTo(db, targetEncryptedWith) }
            }
            if (conflicts.isEmpty()) {
                callback.onEntitiesMoved(MoveResult())
            } else {
                callback.onConflictsFound(ArrayList(entities), ConflictsResult(conflicts), targetEncryptedWith, credentialsMode)
            }
        }

        private fun findConflicts(db: SQLiteDatabase, entity: TransferEntity, target: Long?): List<ConflictsArgData> {
            val isIdentity = entity.table == AppDatabase.IDENTITIES
            // Any entity that is not an identity is treated as a key and matched against the
            // hosts' key column.
            val column = if (isIdentity) "identity_id" else "ssh_key_id"
            // Hosts marked deleted are excluded, so they never count as conflicts.
            val args = mutableListOf(entity.id.toString(), AppDatabase.STATUS_DELETED.toString())
            // IS NOT treats NULL as an ordinary value: with target 5, a host whose vault column is
            // NULL counts as outside, a case that != would miss. With a null target, a host in any
            // vault conflicts.
            val outside = if (target == null) "encrypted_with IS NOT NULL" else "encrypted_with IS NOT ?".also { args.add(target.toString()) }
            return db.rawQuery(
                "SELECT _id, title, encrypted_with FROM ${AppDatabase.HOSTS} WHERE $column = ? AND status != ? AND $outside",
                args.toTypedArray(),
            ).use { c ->
                val found = ArrayList<ConflictsArgData>()
                while (c.moveToNext()) {
                    // A NULL vault column is kept as null, meaning the personal vault, instead of
                    // being read as 0.
                    val hostVault = if (c.isNull(2)) null else c.getLong(2)
                    found.add(ConflictsArgData(c.getLong(0), c.getString(1), hostVault, entity.table, entity.id, isIdentity))
                }
                found
            }
        }
    }
}
