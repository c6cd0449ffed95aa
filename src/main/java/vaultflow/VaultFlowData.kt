package vaultflow

/**
 * The vault a save or a vault sheet is about: [encryptedWith] is the vault's id, null for the
 * personal vault. [setupTeamVault] asks for the team vault setup once the package is saved.
 */
class VaultFlowData(val encryptedWith: Long?, val setupTeamVault: Boolean = false)
