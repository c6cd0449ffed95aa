/*
 * Single callback carrying the chosen vault id, and the setup flag when team vault setup was
 * tapped.
 */
package com.server.auditor.ssh.client.widget

import vaultflow.VaultFlowData

/**
 * Told by the vault selector sheet which vault the user picked for the package.
 */
interface VaultSheetListener {

    fun saveWithVaultSelection(vaultFlowData: VaultFlowData)
}
