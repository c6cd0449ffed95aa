/*
 * Hides the soft keyboard given an activity and any view in the window that owns the keyboard.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /**
     * Hides the soft keyboard shown for [view]'s window; does nothing without an activity.
     */
    fun hideKeyboard(activity: Activity?, view: View) {
        // `as?` also returns quietly when the service is not an InputMethodManager.
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The window token, not the view, picks the target; flags 0 hide it however it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
