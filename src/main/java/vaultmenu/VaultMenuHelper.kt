/*
 * Toggles a menu's copy and move items from two checks made on every call: the session's vault
 * access, and whether any vault row is stored.
 */
package vaultmenu

import android.view.Menu
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.SessionManager
import core.DataManager

/**
 * Shows the copy and move items of a selection menu only when there is another vault to go to
 * and the user can handle vault keys.
 */
class VaultMenuHelper {

    companion object {

        fun updateMenu(menu: Menu) {
            val canTransfer = !SessionManager.getInstance().isLimitedVaultAccess &&
                DataManager.getInstance().vaultDBAdapter.items.isNotEmpty()
            // findItem returns null for a menu that lacks the item, and ?. then skips that item,
            // so menus without one of the entries are handled too.
            menu.findItem(R.id.copy_to_vault)?.isVisible = canTransfer
            menu.findItem(R.id.move_to_vault)?.isVisible = canTransfer
        }
    }
}
