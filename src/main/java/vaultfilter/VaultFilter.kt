/*
 * Holds the process-wide vault selection and filters identity, key and multikey lists by it.
 * selectVault turns a colour index into a vault id by looking the index up among the stored
 * vaults. The apply methods then keep the items whose vault id equals that id, or keep everything
 * when all vaults are selected.
 */
package vaultfilter

import com.server.auditor.ssh.client.models.Identity
import core.DataManager
import sshkeys.MultiKeyGroup
import sshkeys.SshKeyItem

/**
 * The vault whose entries the keychain shows: all vaults, the personal vault or one row of the
 * vault table, picked by its colour index.
 */
class VaultFilter private constructor() {

    /** [ALL_VAULTS], [PERSONAL_VAULT] or the colour index of the selected vault. */
    var selectedColorIndex: Int = ALL_VAULTS
        private set
    /** The id of the selected vault; null for the personal vault or all vaults. */
    var selectedEncryptedWith: Long? = null
        private set

    /** Selects the vault with this colour index; an index no vault has selects all vaults. */
    fun selectVault(colorIndex: Int) {
        // Each call reads the vault table again, so a vault stored since the last call can be
        // selected.
        val vault = DataManager.getInstance().vaultDBAdapter.items.firstOrNull { it.colorIndex == colorIndex }
        selectedEncryptedWith = vault?.id
        // Example: index 3 with a vault at 3 keeps 3 and that vault's id; index 0 with no vault
        // there keeps 0 and a null id; index 5 with no vault falls back to ALL_VAULTS.
        selectedColorIndex = if (vault != null || colorIndex == PERSONAL_VAULT) colorIndex else ALL_VAULTS
    }

    /**
     * Each apply method returns a new ArrayList and leaves its input as it was.
     */
    fun applyToIdentities(items: List<Identity>): List<Identity> = items.filterTo(ArrayList()) { matches(it.encryptedWith) }

    fun applyToSshKeys(items: List<SshKeyItem>): List<SshKeyItem> = items.filterTo(ArrayList()) { matches(it.encryptedWith) }

    fun applyToMultiKeys(items: List<MultiKeyGroup>): List<MultiKeyGroup> = items.filterTo(ArrayList()) { matches(it.encryptedWith) }

    /**
     * With PERSONAL_VAULT the selected id is null, so only items with no vault match.
     */
    private fun matches(encryptedWith: Long?) = selectedColorIndex == ALL_VAULTS || encryptedWith == selectedEncryptedWith

    companion object {
        const val ALL_VAULTS = -1
        const val PERSONAL_VAULT = 0

        private val instance = VaultFilter()

        fun getInstance(): VaultFilter = instance
    }
}
