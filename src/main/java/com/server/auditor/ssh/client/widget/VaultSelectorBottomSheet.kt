package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R
import core.DataManager
import vaultfilter.VaultFilter

/**
 * The vault filter picker: all vaults, the personal vault and each stored vault, reported by its
 * colour index, and the team vault setup when the user can handle vault keys.
 */
class VaultSelectorBottomSheet() : BottomSheetDialogFragment() {

    private var listener: VaultSelectorListener? = null
    private var canHandleCryptoKeys = false

    constructor(listener: VaultSelectorListener, canHandleCryptoKeys: Boolean) : this() {
        this.listener = listener
        this.canHandleCryptoKeys = canHandleCryptoKeys
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = SheetRows(requireContext())
            .add(View.generateViewId(), getString(R.string.all_vaults)) { pick(VaultFilter.ALL_VAULTS) }
            .add(View.generateViewId(), getString(R.string.personal_vault)) { pick(VaultFilter.PERSONAL_VAULT) }
        DataManager.getInstance().vaultDBAdapter.items.forEach { vault ->
            rows.add(View.generateViewId(), vault.title) { pick(vault.colorIndex) }
        }
        if (canHandleCryptoKeys) {
            rows.add(R.id.setup_team_vault, getString(R.string.setup_team_vault)) {
                dismiss()
                listener?.onSetupTeamVault()
            }
        }
        return rows
    }

    /** Reports the vault and lets the options menu show it. */
    private fun pick(colorIndex: Int) {
        dismiss()
        listener?.onVaultFilterChanged(colorIndex)
        activity?.invalidateOptionsMenu()
    }
}
