/*
 * Points a vault selector view at a vault and installs its tap listener; a later call replaces
 * both the vault shown and the listener.
 */
package vaulthelpers

import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView

object VaultSelectorBinder {

    /**
     * Shows the vault [vaultId] in the selector and sends its taps to [listener].
     */
    fun bindVaultSelector(vaultSelectorView: VaultSelectorView, vaultId: Long?, listener: VaultSelectorView.Listener) {
        vaultSelectorView.setVaultId(vaultId)
        vaultSelectorView.listener = listener
    }
}
