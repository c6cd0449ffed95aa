/*
 * Converts the results of a vault transfer into the plain argument types that other screens take.
 * It produces selector arguments, an array of the conflicts found, and one source entry per entity
 * carrying the entity's table, id and current vault, in list order.
 */
package vaulttransfer

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import vaultentities.TransferEntity

/**
 * Maps a vault transfer to the arguments of the vault selector and the conflicts screens.
 */
class VaultTransferMapper {

    companion object {

        fun createSelectorArgs(sourceEncryptedWith: Long?, action: String): SelectorArgs =
            SelectorArgs(sourceEncryptedWith, action)

        fun toConflictsArgData(result: ConflictsResult): Array<ConflictsArgData> = result.conflicts.toTypedArray()

        fun toSourceEntitiesArgData(entities: ArrayList<TransferEntity>): Array<SourceEntitiesArgData> =
            entities.map { SourceEntitiesArgData(it.table, it.id, it.sourceEncryptedWith) }.toTypedArray()
    }
}
