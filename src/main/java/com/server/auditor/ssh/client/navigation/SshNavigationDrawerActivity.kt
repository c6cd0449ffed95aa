/*
 * Main screen activity. It wires the keychain fragment as it attaches, opens the identity editor
 * on top of it, shows bus toasts and turns Ctrl+N into a bus event. Bus registration follows
 * onResume and onPause, so the toast handler is registered only while the activity is in the
 * foreground.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.keychain.IdentityActionHandler
import app.keychain.IdentityEditorFragment
import app.keychain.KeychainFragment
import com.server.auditor.ssh.client.R
import keychainactions.MultiKeyClickListener
import keychainactions.SshKeyDeleteHelper
import screens.TitleProvider
import utils.BusProvider

/**
 * The launcher: the toolbar, the content frame with the keychain screen, and the bottom app bar
 * with its FAB. It hands the keychain screen its handlers and shows the toasts posted on the bus.
 * Ctrl+N posts the new-item hotkey event.
 */
class SshNavigationDrawerActivity : AppCompatActivity() {

    /** Bus event: show the message as a toast. */
    class ShowToastEvent(val message: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * Added before super.onCreate so that fragments restored after recreation are wired too.
         * The keychain gets its callbacks here, and any fragment that provides a title resource
         * sets the activity title.
         */
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is KeychainFragment) {
                fragment.setActionHandler(IdentityActionHandler { openIdentityEditor(it) })
                // The multi-key group screen is not part of this program.
                fragment.setMultiKeyClickListener(MultiKeyClickListener { })
                fragment.setDeleteController(SshKeyDeleteHelper())
            }
            if (fragment is TitleProvider) {
                title = getString(fragment.titleResId)
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ssh_navigation_drawer_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        /**
         * Runs only on a fresh start; a recreated activity keeps the restored fragment and back
         * stack.
         */
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, KeychainFragment()).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().register(this)
    }

    override fun onPause() {
        BusProvider.getInstance().unregister(this)
        super.onPause()
    }

    @ar.m_2
    fun onShowToastEvent(event: ShowToastEvent) {
        Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
    }

    override fun onKeyShortcut(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks N as consumed; any other shortcut key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_N) {
            BusProvider.getInstance().post(HotkeyEvents.NewItemEvent())
            return true
        }
        return super.onKeyShortcut(keyCode, event)
    }

    /** Back first closes the keychain's search. */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        // Back stops here when collapseSearchOnBack returns false; otherwise the default handling
        // runs, which pops the identity editor when it is on the back stack.
        if (fragment is KeychainFragment && !fragment.collapseSearchOnBack()) {
            return
        }
        super.onBackPressed()
    }

    private fun openIdentityEditor(identityId: Long) {
        val editor = IdentityEditorFragment()
        editor.arguments = Bundle().apply { putLong("identity_id", identityId) }
        // Replaces the keychain in the content frame and records the step on the back stack, so
        // Back returns to the keychain.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, editor)
            .addToBackStack(null)
            .commit()
    }
}
