/*
 * Text field that shows a vault title for the id set on it and, on tap, hands that id to the
 * listener as VaultFlowData.
 */
package com.server.auditor.ssh.client.widget.vaultselector

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.server.auditor.ssh.client.R
import core.DataManager
import vaultflow.VaultFlowData

/**
 * Shows the vault an entry is stored in; a tap asks the listener to open the vault selector.
 */
class VaultSelectorView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    interface Listener {

        fun showVaultSelectorDialog(vaultFlowData: VaultFlowData)
    }

    var listener: Listener? = null
    /**
     * Kept so a tap reports the current vault, null meaning personal.
     */
    private var vaultId: Long? = null

    init {
        // The listener is read at tap time, so it may be set after construction.
        setOnClickListener { listener?.showVaultSelectorDialog(VaultFlowData(vaultId)) }
    }

    /**
     * Shows the vault with this id, or the personal vault for null.
     */
    fun setVaultId(vaultId: Long?) {
        this.vaultId = vaultId
        text = if (vaultId == null) {
            context.getString(R.string.personal_vault)
        } else {
            // An id with no stored vault leaves the text empty.
            DataManager.getInstance().vaultDBAdapter.items.firstOrNull { it.id == vaultId }?.title
        }
    }
}
