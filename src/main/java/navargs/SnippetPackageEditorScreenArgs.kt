/*
 * Carries the editor's presenter Args between screens in a Bundle. toBundle stores them as a
 * Serializable under PRESENTER_ARGS and fromBundle reads them back from the same key.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter

/**
 * Arguments of SnippetPackageEditorScreen, in the form Safe Args would generate them.
 */
class SnippetPackageEditorScreenArgs(
    val presenterArgs: SnippetPackageEditorPresenter.Args
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(PRESENTER_ARGS, presenterArgs) }

    companion object {
        private const val PRESENTER_ARGS = "presenterArgs"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SnippetPackageEditorScreenArgs {
            // Set so the Args class resolves when the Bundle unparcels; an absent or mistyped
            // value throws IllegalArgumentException.
            bundle.classLoader = SnippetPackageEditorScreenArgs::class.java.classLoader
            val presenterArgs = bundle.getSerializable(PRESENTER_ARGS) as? SnippetPackageEditorPresenter.Args
                ?: throw IllegalArgumentException("Required argument \"presenterArgs\" is missing")
            return SnippetPackageEditorScreenArgs(presenterArgs)
        }
    }
}
