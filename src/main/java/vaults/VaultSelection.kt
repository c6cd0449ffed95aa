package vaults

/**
 * A destination vault picked for a copy or move.
 *
 * @param encryptedWith the vault; null is the personal vault
 * @param action "Copy" or "Move"
 * @param credentialsMode how credentials are handled in the destination vault
 */
class VaultSelection(val encryptedWith: Long?, val action: String, val credentialsMode: String)
