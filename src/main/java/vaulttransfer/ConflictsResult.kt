package vaulttransfer

import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData

/**
 * The conflicts a move to another vault found.
 */
class ConflictsResult(val conflicts: List<ConflictsArgData>)
