package com.crystalnix.termius.libtermius;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.KeyPair;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Replacement for the native key library's key utilities (outside code, not available here). The
 * key work is done by JSch: OpenSSH, PEM and PuTTY (.ppk) private keys, their encryption and the
 * public key in OpenSSH {@code type base64} form. Every method takes null or empty input.
 */
public final class Keygen {

    private static final JSch JSCH = new JSch();

    private Keygen() {
    }

    public static boolean validatePrivateKeyFormat(String privateKey) {
        return load(privateKey) != null;
    }

    public static boolean checkPrivateKeyEncrypted(String privateKey) {
        KeyPair keyPair = load(privateKey);
        return keyPair != null && keyPair.isEncrypted();
    }

    public static boolean checkPrivateKeyIsPuttyKey(String privateKey) {
        return privateKey != null && privateKey.trim().startsWith("PuTTY-User-Key-File-");
    }

    public static boolean checkPuttyKeyIsEncrypted(String puttyKey) {
        return checkPrivateKeyIsPuttyKey(puttyKey) && checkPrivateKeyEncrypted(puttyKey);
    }

    /** The public key of a private key, unlocked with the passphrase when encrypted; "" when it cannot be read. */
    public static String generatePublicFromPrivate(String privateKey, String passphrase) {
        KeyPair keyPair = load(privateKey);
        if (keyPair == null || keyPair.isEncrypted() && !keyPair.decrypt(passphrase == null ? "" : passphrase)) {
            return "";
        }
        byte[] blob = keyPair.getPublicKeyBlob();
        return blob == null ? "" : keyPair.getKeyTypeString() + " " + Base64.getEncoder().encodeToString(blob);
    }

    /** The key of a PuTTY private key, or null when it is none or cannot be unlocked. */
    public static SshKey generateSshKeyFromPuttyKey(String puttyKey, String passphrase, boolean isEncrypted) {
        if (!checkPrivateKeyIsPuttyKey(puttyKey)) {
            return null;
        }
        String publicKey = generatePublicFromPrivate(puttyKey, isEncrypted ? passphrase : "");
        return publicKey.isEmpty() ? null : new SshKey(publicKey);
    }

    private static KeyPair load(String privateKey) {
        if (privateKey == null || privateKey.trim().isEmpty()) {
            return null;
        }
        try {
            KeyPair keyPair = KeyPair.load(JSCH, privateKey.trim().getBytes(StandardCharsets.UTF_8), null);
            return keyPair.getKeyType() == KeyPair.UNKNOWN ? null : keyPair;
        } catch (JSchException | RuntimeException e) {
            return null;
        }
    }
}
