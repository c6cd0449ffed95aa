/*
 * Builds a snackbar whose text comes from a string resource resolved through the activity; the
 * caller still has to show it.
 */
package utils

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Makes the app's snackbars.
 */
class SnackbarHelper {

    companion object {

        /** A snackbar with the text on the view's screen; duration as in [Snackbar]. */
        fun make(activity: FragmentActivity, view: View, @StringRes textRes: Int, duration: Int): Snackbar =
            Snackbar.make(view, activity.getString(textRes), duration)
    }
}
