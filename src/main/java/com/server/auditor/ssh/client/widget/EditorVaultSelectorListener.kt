/*
 * Receives the picked destination vault, each closing of the sheet, and a tap on team vault setup.
 */
package com.server.auditor.ssh.client.widget

import vaults.VaultSelection

/**
 * Hears the destination vault selector of a copy or move.
 */
interface EditorVaultSelectorListener {

    fun onVaultSelected(selection: VaultSelection)

    fun onVaultSelectorDismissed()

    fun onSetupTeamVault()
}
