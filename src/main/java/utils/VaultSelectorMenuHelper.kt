/*
 * Inflates the vault selector item into a menu, titles it after the vault the filter currently
 * holds, and hands clicks to a callback. The title is derived from the filter's colour index: the
 * two fixed indices map to string resources, and any other index is looked up among the stored
 * vaults.
 */
package utils

import android.view.Menu
import android.view.MenuInflater
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import core.DataManager
import vaultfilter.VaultFilter

/**
 * Adds the vault selector item to an options menu.
 */
class VaultSelectorMenuHelper {

    companion object {

        /** The item is titled with the filter's vault; a click calls [onClick]. */
        fun inflate(filter: VaultFilter, menu: Menu, inflater: MenuInflater, onClick: () -> Unit) {
            inflater.inflate(R.menu.vault_selector_menu, menu)
            val item = menu.findItem(R.id.vault_selector)
            item.title = vaultTitle(filter.selectedColorIndex)
            // Returning true marks the click as consumed, so no further handling of the item
            // follows.
            item.setOnMenuItemClickListener {
                onClick()
                true
            }
        }

        private fun vaultTitle(colorIndex: Int): String {
            val context = TermiusApplication.getAppContext()
            // Example: index 7 when stored vaults only use 3 finds no vault, and the title falls
            // back to the all-vaults text.
            return when (colorIndex) {
                VaultFilter.ALL_VAULTS -> context.getString(R.string.all_vaults)
                VaultFilter.PERSONAL_VAULT -> context.getString(R.string.personal_vault)
                else -> DataManager.getInstance().vaultDBAdapter.items
                    .firstOrNull { it.colorIndex == colorIndex }?.title ?: context.getString(R.string.all_vaults)
            }
        }
    }
}
