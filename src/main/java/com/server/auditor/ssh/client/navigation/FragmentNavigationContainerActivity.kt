package com.server.auditor.ssh.client.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * Entry of the key, host and export flows, chosen by the intent's action. The flows themselves
 * are not part of this program, so the activity only receives the intent.
 */
class FragmentNavigationContainerActivity : AppCompatActivity()
