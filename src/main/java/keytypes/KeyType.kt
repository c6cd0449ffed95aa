package keytypes

/**
 * Key types the app treats apart, by the algorithm name stored with the key.
 */
sealed class KeyType(val value: String) {

    /** A FIDO2 security key with Ed25519. */
    object Fido2Ed25519 : KeyType("sk-ssh-ed25519@openssh.com")

    /** A FIDO2 security key with ECDSA P-256. */
    object Fido2Ecdsa : KeyType("sk-ecdsa-sha2-nistp256@openssh.com")
}
