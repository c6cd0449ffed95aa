/*
 * Lists the places a copy or move can send entries and reports the tapped one to the listener as a
 * VaultSelection that carries the sheet's action and full access. Rows go into a SheetRows column,
 * which is itself the sheet's view. A copy closes the sheet right after reporting; a move stays
 * open until the caller calls close(). Every way of closing, including a swipe, ends in
 * onVaultSelectorDismissed.
 */
package com.server.auditor.ssh.client.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.server.auditor.ssh.client.R
import core.DataManager
import vaults.VaultSelection
import vaulttransfer.SelectorArgs

/**
 * The destination vault of a copy or move: the personal vault and the stored vaults, less the
 * one the entries are in, and the team vault setup. It closes itself after reporting a copy; a
 * move is closed by the caller when it is done. The flag does not change the rows.
 */
class EditorVaultSelectorBottomSheet(
    private val args: SelectorArgs,
    unusedFlag: Boolean,
    private val listener: EditorVaultSelectorListener
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = SheetRows(requireContext())
        // The personal vault is offered only when the entries sit in a stored vault, since null
        // source means they are already personal.
        if (args.sourceEncryptedWith != null) {
            rows.add(R.id.personal_vault, getString(R.string.personal_vault)) { select(null) }
        }
        // Drops the vault whose id equals the source, so entries are never offered their own
        // vault.
        DataManager.getInstance().vaultDBAdapter.items.filter { it.id != args.sourceEncryptedWith }.forEach { vault ->
            rows.add(View.generateViewId(), vault.title) { select(vault.id) }
        }
        // add returns the same SheetRows, so the last row's call yields the view.
        return rows.add(R.id.setup_team_vault, getString(R.string.setup_team_vault)) {
            dismiss()
            listener.onSetupTeamVault()
        }
    }

    private fun select(encryptedWith: Long?) {
        listener.onVaultSelected(VaultSelection(encryptedWith, args.action, FULL_ACCESS))
        // The isAdded check skips dismiss once the sheet is detached.
        if (args.action == "Copy" && isAdded) {
            dismiss()
        }
    }

    fun close() {
        if (isAdded) {
            dismiss()
        }
    }

    /**
     * Runs after every close path: copy, close(), team setup or a user swipe.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onVaultSelectorDismissed()
    }

    private companion object {
        const val FULL_ACCESS = "FullAccess"
    }
}
