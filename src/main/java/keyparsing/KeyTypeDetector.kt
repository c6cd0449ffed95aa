/*
 * Reads a private key with JSch to name its algorithm, falling back to the stored type whenever
 * JSch cannot tell.
 */
package keyparsing

import com.jcraft.jsch.JSch
import com.jcraft.jsch.JSchException
import com.jcraft.jsch.KeyPair

/**
 * Finds a private key's algorithm name (e.g. `ssh-ed25519`), also of an encrypted key.
 */
class KeyTypeDetector {

    /** The algorithm of [privateKey]; [storedKeyType] when the key cannot be read. */
    fun detect(storedKeyType: String?, privateKey: String?): String? = try {
        // Whitespace is trimmed so pasted text parses; a null key becomes empty input.
        val keyPair = KeyPair.load(JSch(), privateKey.orEmpty().trim().toByteArray(), null)
        if (keyPair.keyType == KeyPair.UNKNOWN) storedKeyType else keyPair.keyTypeString
    } catch (e: JSchException) {
        storedKeyType
    } catch (e: RuntimeException) {
        storedKeyType
    }
}
