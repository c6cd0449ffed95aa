/*
 * Shows the keychain list in picker mode and returns the first item tapped to the caller. The
 * picker fragment is wired as it attaches: its pick callback leads to onItemPicked, which packs
 * the id and kind into the result intent and finishes the activity.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.keychain.KeyPickerFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.Identity
import sshkeys.SshKeyItem

/**
 * Started for a result by a screen that needs an identity or a key: the keychain in picker mode, in
 * the launcher's layout. A tap finishes with RESULT_OK, the picked item's id ([PICKED_ID_KEY]) and
 * its kind ([PICKED_KIND_KEY]: [KIND_IDENTITY] or [KIND_KEY]); Back finishes with RESULT_CANCELED.
 */
class KeyPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so a picker that the fragment manager restores after
        // recreation also gets the callback and title, not only a freshly added one.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is KeyPickerFragment) {
                fragment.setItemPickListener { onItemPicked(it) }
                title = getString(fragment.titleResId)
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ssh_navigation_drawer_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Runs only on a fresh start; after recreation the restored fragment is kept instead of a
        // second one being stacked on it.
        if (savedInstanceState == null) {
            val picker = KeyPickerFragment()
            picker.arguments = Bundle().apply { putBoolean("is_from_key_picker", true) }
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, picker).commit()
        }
    }

    private fun onItemPicked(picked: Any) {
        val result = if (picked is Identity) {
            Intent().putExtra(PICKED_ID_KEY, picked.id).putExtra(PICKED_KIND_KEY, KIND_IDENTITY)
        } else {
            // Both kinds put the id as a long, so the caller reads PICKED_ID_KEY the same way for
            // either kind.
            Intent().putExtra(PICKED_ID_KEY, (picked as SshKeyItem).id.toLong()).putExtra(PICKED_KIND_KEY, KIND_KEY)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        const val PICKED_ID_KEY = "picked_id"
        const val PICKED_KIND_KEY = "picked_kind"
        const val KIND_IDENTITY = "identity"
        const val KIND_KEY = "key"
    }
}
