/*
 * Checks whether a list of vault transfer conflicts holds at least one protected-field entry; an
 * empty array gives false.
 */
package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData

/**
 * Tells protected-field conflicts apart; they have their own conflicts screen.
 */
class PfConflictsInteractor {

    fun hasPfConflicts(conflicts: Array<ConflictsArgData>): Boolean = conflicts.any { it.isProtectedField }
}
