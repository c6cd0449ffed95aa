/*
 * Serves two sheets, chosen by constructor. Built with a VaultSelectorListener it is the list
 * filter: all vaults, personal and each stored vault, reported as a colour index, then dismissed.
 * Built with VaultFlowData and a VaultSheetListener it is the editor's vault picker: each row
 * reports a VaultFlowData and the sheet stays open until dismissSheet. A sheet made with the
 * no-argument constructor has neither listener, so it shows the filter rows without the setup row
 * and its taps report nothing.
 */
package com.server.auditor.ssh.client.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.SessionManager
import core.DataManager
import vaultfilter.VaultFilter
import vaultflow.VaultFlowData

/**
 * The vault filter picker: all vaults, the personal vault and each stored vault, reported by its
 * colour index, and the team vault setup when the user can handle vault keys. Built with a
 * [VaultSheetListener], it picks the vault an entry is saved in instead.
 */
class VaultSelectorBottomSheet() : BottomSheetDialogFragment() {

    private var listener: VaultSelectorListener? = null
    private var canHandleCryptoKeys = false
    private var vaultFlowData: VaultFlowData? = null
    /**
     * When set, onCreateView builds the editor rows and the filter fields go unused.
     */
    private var sheetListener: VaultSheetListener? = null

    constructor(listener: VaultSelectorListener, canHandleCryptoKeys: Boolean) : this() {
        this.listener = listener
        this.canHandleCryptoKeys = canHandleCryptoKeys
    }

    constructor(vaultFlowData: VaultFlowData, listener: VaultSheetListener) : this() {
        this.vaultFlowData = vaultFlowData
        this.sheetListener = listener
        // In editor mode the setup row appears unless the session has limited vault access.
        this.canHandleCryptoKeys = !SessionManager.getInstance().isLimitedVaultAccess
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Local copy so the mutable property can be smart-cast to non-null.
        val sheetListener = sheetListener
        if (sheetListener != null) {
            return createEditorRows(sheetListener)
        }
        // Filter rows report a colour index, not a vault id; ALL_VAULTS and PERSONAL_VAULT are the
        // fixed choices.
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
        // Dismisses first, then reports, then refreshes the activity's menu.
        dismiss()
        listener?.onVaultFilterChanged(colorIndex)
        activity?.invalidateOptionsMenu()
    }

    /**
     * The personal vault and each stored vault; the team vault setup keeps the entry's vault.
     */
    private fun createEditorRows(sheetListener: VaultSheetListener): View {
        val rows = SheetRows(requireContext())
            .add(View.generateViewId(), getString(R.string.personal_vault)) {
                // Editor rows only report; the sheet stays until the caller closes it.
                sheetListener.saveWithVaultSelection(VaultFlowData(null))
            }
        DataManager.getInstance().vaultDBAdapter.items.forEach { vault ->
            rows.add(View.generateViewId(), vault.title) { sheetListener.saveWithVaultSelection(VaultFlowData(vault.id)) }
        }
        if (canHandleCryptoKeys) {
            rows.add(R.id.setup_team_vault, getString(R.string.setup_team_vault)) {
                // Hands back the vault id the sheet was built with, or null if none, marked for
                // team setup.
                sheetListener.saveWithVaultSelection(VaultFlowData(vaultFlowData?.encryptedWith, setupTeamVault = true))
            }
        }
        return rows
    }

    fun dismissSheet() {
        // Allowing state loss lets this run after the activity has saved its state without
        // throwing.
        if (isAdded) dismissAllowingStateLoss()
    }
}
