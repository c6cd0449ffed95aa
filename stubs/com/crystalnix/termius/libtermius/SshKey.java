package com.crystalnix.termius.libtermius;

/**
 * Replacement for the native key library's key object (outside code, not available here): a key
 * as derived or unlocked, with its public key in OpenSSH form.
 */
public class SshKey {

    private final String publicKey;

    public SshKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
