package vaulttransfer

/**
 * What the destination vault selector is opened for.
 *
 * @param sourceEncryptedWith the vault of the selected entries: null the personal vault, -1 several vaults
 * @param action "Copy" or "Move"
 */
class SelectorArgs(val sourceEncryptedWith: Long?, val action: String)
