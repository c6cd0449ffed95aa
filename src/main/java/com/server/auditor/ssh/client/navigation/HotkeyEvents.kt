package com.server.auditor.ssh.client.navigation

/**
 * Bus events of the keyboard shortcuts.
 */
class HotkeyEvents {

    /** The new-item shortcut was pressed. */
    class NewItemEvent
}
