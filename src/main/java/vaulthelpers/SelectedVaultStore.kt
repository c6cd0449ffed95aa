/*
 * Exposes the vault id that the shared vault filter holds, without handing callers the filter
 * itself.
 */
package vaulthelpers

import vaultfilter.VaultFilter

object SelectedVaultStore {

    /**
     * The vault selected in the app's vault filter; null for the personal vault or all vaults.
     */
    fun selectedVaultId(): Long? = VaultFilter.getInstance().selectedEncryptedWith
}
