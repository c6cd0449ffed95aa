/*
 * Sets only title and message on the given builder and returns that same builder, so callers add
 * buttons and show it.
 */
package dialogs

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R

/**
 * Prepares the app's generic alert: something went wrong and the user may try again.
 */
class DialogBuilderWrapper(private val builder: MaterialAlertDialogBuilder) {

    fun prepare(): MaterialAlertDialogBuilder = builder
        .setTitle(R.string.alert_something_went_wrong_title)
        .setMessage(R.string.alert_something_went_wrong_message)
}
