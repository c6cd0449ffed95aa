package scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] on the main thread in the scope of the fragment's view, so it is cancelled when the
 * view is destroyed.
 */
fun Fragment.launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = block)

/**
 * Runs [block] once, not before the fragment's view is resumed; cancelled with the view.
 */
fun Fragment.launchAfterResume(block: suspend CoroutineScope.() -> Unit): Job =
    viewLifecycleOwner.lifecycleScope.launchWhenResumed(block)
