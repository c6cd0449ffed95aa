/*
 * Computes the public key on Dispatchers.Default inside a new main-thread coroutine, then calls
 * back on the main thread. Keys that Keygen.checkPrivateKeyIsPuttyKey accepts go through its
 * conversion, with encryption detected first; all others go through generatePublicFromPrivate.
 */
package sshkeys

import com.crystalnix.termius.libtermius.Keygen
import com.crystalnix.termius.libtermius.SshKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Derives a private key's public key off the main thread and hands it back on the main thread.
 */
class PublicKeyGenerator {

    /** Calls [callback] with the key; its public key is empty when the private key cannot be read. */
    fun generate(privateKey: String?, passphrase: String?, callback: (SshKey) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val key = withContext(Dispatchers.Default) {
                if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                    Keygen.generateSshKeyFromPuttyKey(privateKey, passphrase, Keygen.checkPuttyKeyIsEncrypted(privateKey))
                        ?: SshKey("")
                } else {
                    SshKey(Keygen.generatePublicFromPrivate(privateKey, passphrase))
                }
            }
            callback(key)
        }
    }
}
