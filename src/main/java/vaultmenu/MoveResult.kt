package vaultmenu

/**
 * The outcome of a move to another vault.
 */
class MoveResult
