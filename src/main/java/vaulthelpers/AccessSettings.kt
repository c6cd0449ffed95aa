/*
 * Reports the account's vault access as one of two fixed strings, reading the session again on
 * every call.
 */
package vaulthelpers

import com.server.auditor.ssh.client.app.SessionManager

object AccessSettings {

    /**
     * "LimitedAccess" when the account's vault access is limited, "FullAccess" otherwise.
     */
    fun accessMode(): String =
        if (SessionManager.getInstance().isLimitedVaultAccess) "LimitedAccess" else "FullAccess"
}
