/*
 * Inline, so a return inside action leaves the calling function; when inactive the action is
 * dropped, not queued.
 */
package extensions

import androidx.fragment.app.Fragment

/**
 * Runs [action] only while the fragment is added and has its view. This already holds in onStart, where
 * Moxy attaches the view, so the first commands a presenter sends are not lost.
 */
inline fun Fragment.doIfActive(action: () -> Unit) {
    if (isAdded && view != null) {
        action()
    }
}
