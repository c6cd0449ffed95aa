/*
 * Saves a key's public key text into a document the user picked. export starts a main-thread
 * coroutine, writes on the injected dispatcher and reports a boolean outcome through Callback. Any
 * exception while opening or writing goes to ErrorReporter and becomes onFailure.
 */
package keyexport

import android.content.ContentResolver
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import java.io.IOException

/**
 * Writes a key's public key to a document the user picked.
 */
class KeyFileExporter(
    private val ioDispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val errorReporter: ErrorReporter,
) {

    interface Callback {
        fun onFailure()
        fun onSuccess()
    }

    /** Writes on [ioDispatcher]; [callback] hears of the outcome on the main thread. */
    fun export(key: SshKeyDBModel, uri: Uri, callback: Callback) {
        CoroutineScope(Dispatchers.Main).launch {
            val written = withContext(ioDispatcher) {
                try {
                    // Mode "wt" truncates, so a shorter key leaves no bytes of the old file
                    // behind; a null stream is turned into an exception so it takes the same
                    // failure path.
                    val stream = contentResolver.openOutputStream(uri, "wt") ?: throw IOException("Cannot open $uri")
                    stream.use { it.write(key.publicKey.orEmpty().toByteArray()) }
                    true
                } catch (e: Exception) {
                    errorReporter.report(e)
                    false
                }
            }
            if (written) callback.onSuccess() else callback.onFailure()
        }
    }
}
