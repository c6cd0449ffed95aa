/*
 * Converts a vault transfer's raw inputs into AnalyticsEvents enums: the action string, whether
 * the target is personal, an entity's encryptedWith, and the list of transferred models. Every
 * function is stateless.
 */
package trackingmappers

import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import tracking.AnalyticsEvents.TransferAction
import tracking.AnalyticsEvents.TransferEntityType
import tracking.AnalyticsEvents.TransferTarget
import tracking.AnalyticsEvents.TransferVault

/**
 * Maps a vault transfer to the values of its analytics events.
 */
class VaultTransferTrackingMapper {

    /**
     * toTransferAction matches case-sensitively, so "copy" also maps to null.
     */
    companion object {

        /** "Copy" or "Move"; null (not tracked) for any other action. */
        fun toTransferAction(action: String?): TransferAction? = when (action) {
            "Copy" -> TransferAction.COPY
            "Move" -> TransferAction.MOVE
            else -> null
        }

        fun toTransferTarget(isPersonalTarget: Boolean): TransferTarget =
            if (isPersonalTarget) TransferTarget.PERSONAL_VAULT else TransferTarget.TEAM_VAULT

        /**
         * Null means the personal vault; any id, even 0, means a team vault.
         */
        fun toTransferVault(encryptedWith: Long?): TransferVault =
            if (encryptedWith == null) TransferVault.PERSONAL_VAULT else TransferVault.TEAM_VAULT

        /** The type of the entities; null for none. */
        fun toEntityType(models: List<SyncableModel>): TransferEntityType? = when {
            // Checked first because all { } is true for an empty list, which would otherwise
            // report IDENTITY.
            models.isEmpty() -> null
            models.all { it is IdentityDBModel } -> TransferEntityType.IDENTITY
            // Anything else, e.g. one identity plus one key, or a model of a third type, is MIXED.
            models.all { it is SshKeyDBModel } -> TransferEntityType.SSH_KEY
            else -> TransferEntityType.MIXED
        }
    }
}
