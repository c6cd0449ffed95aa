package com.server.auditor.ssh.client.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * Entry of the vault transfer conflicts screens ("showOrdinaryConflictsScreen",
 * "showPFConflictsScreen"), which answer 1001 when the caller's list must reload. The screens
 * themselves are not part of this program, so the activity only receives the intent.
 */
class NavigationRouterActivity : AppCompatActivity()
