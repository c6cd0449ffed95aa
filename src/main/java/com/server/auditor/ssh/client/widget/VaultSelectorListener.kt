/*
 * Receives the picked filter's colour index or a tap on team vault setup.
 */
package com.server.auditor.ssh.client.widget

/**
 * Hears the vault filter picker.
 */
interface VaultSelectorListener {

    fun onVaultFilterChanged(colorIndex: Int)

    fun onSetupTeamVault()
}
