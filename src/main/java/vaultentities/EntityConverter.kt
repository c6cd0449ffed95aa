/*
 * Maps selected identity and key models to transfer entities, tagging each with its table name,
 * local id and current vault. Models that are already in the destination vault are dropped first.
 * Models of any other type map to null and are skipped, so the result can be shorter than the
 * input.
 */
package vaultentities

import com.server.auditor.ssh.client.database.AppDatabase
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel

/**
 * Turns selected identities and keys into the entities a vault transfer handles.
 */
class EntityConverter {

    companion object {

        /** The entities of [models], less those already in the vault [targetEncryptedWith]. */
        fun convert(models: List<SyncableModel>, targetEncryptedWith: Long?): List<TransferEntity> =
            models.filter { it.encryptedWith != targetEncryptedWith }.mapNotNull { model ->
                when (model) {
                    is IdentityDBModel -> AppDatabase.IDENTITIES
                    is SshKeyDBModel -> AppDatabase.SSH_KEYS
                    else -> null
                }?.let { TransferEntity(it, model.idInDatabase, model.encryptedWith) }
            }
    }
}
