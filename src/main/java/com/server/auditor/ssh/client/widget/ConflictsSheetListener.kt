package com.server.auditor.ssh.client.widget

/**
 * Told by the conflicts sheet whether the user goes on to resolve the conflicts or leaves them.
 */
interface ConflictsSheetListener {

    /**
     * The user goes on: the typed package name is handed to the presenter again.
     */
    fun submitPackageName()

    /**
     * The sheet was closed without going on.
     */
    fun onEmptyEvent()
}
