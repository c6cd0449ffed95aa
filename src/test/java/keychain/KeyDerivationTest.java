package keychain;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.crystalnix.termius.libtermius.Keygen;
import com.crystalnix.termius.libtermius.SshKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import keyparsing.KeyTypeDetector;
import kotlin.Unit;
import sshkeys.PublicKeyGenerator;

/** K6/K8: the public key derived from plain, encrypted and PuTTY keys, and from text that is no key. */
@RunWith(RobolectricTestRunner.class)
public class KeyDerivationTest {

    static final String PUB = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIGKUkupQFp1DSDGKVzmtjvbeMYCLIDcLXcFr9ydCMU9Z";
    static final String PLAIN = "-----BEGIN OPENSSH PRIVATE KEY-----\n"
            + "b3BlbnNzaC1rZXktdjEAAAAABG5vbmUAAAAEbm9uZQAAAAAAAAABAAAAMwAAAAtzc2gtZW\n"
            + "QyNTUxOQAAACBilJLqUBadQ0gxilc5rY723jGAiyA3C13Ba/cnQjFPWQAAAIgFOrbtBTq2\n"
            + "7QAAAAtzc2gtZWQyNTUxOQAAACBilJLqUBadQ0gxilc5rY723jGAiyA3C13Ba/cnQjFPWQ\n"
            + "AAAED/4q0C7otrHbID5fw71fd0Z2impeL6dN2IT7/n0QPQDGKUkupQFp1DSDGKVzmtjvbe\n"
            + "MYCLIDcLXcFr9ydCMU9ZAAAAAAECAwQF\n"
            + "-----END OPENSSH PRIVATE KEY-----\n";
    private static final String ENCRYPTED = "-----BEGIN OPENSSH PRIVATE KEY-----\n"
            + "b3BlbnNzaC1rZXktdjEAAAAACmFlczI1Ni1jdHIAAAAGYmNyeXB0AAAAGAAAABDzZpqa89\n"
            + "9tioufYxE7SpAEAAAAEAAAAAEAAAAzAAAAC3NzaC1lZDI1NTE5AAAAIGKUkupQFp1DSDGK\n"
            + "VzmtjvbeMYCLIDcLXcFr9ydCMU9ZAAAAkAhWVWufSRwC9WVhgPE5lj6kqmp5waJKvtoiXB\n"
            + "kP+7aPDHLWiPaqkyOZilnPAQ5ilBqJr69xD8W944vrD+1QLaJuvI6e8kTLHjRnA7fn3zso\n"
            + "Xuwos8PmdvwGQacwzWdWNNDFZc9yUkJTuROTtEGiWviYhY2wYTCJXzWD9aAhUDAB82q24Y\n"
            + "w7BN7/iVe8QFwKQw==\n"
            + "-----END OPENSSH PRIVATE KEY-----\n";
    private static final String PPK_HEAD = "PuTTY-User-Key-File-3: ssh-ed25519\nEncryption: ";
    private static final String PPK_PUBLIC = "Comment: \nPublic-Lines: 2\n"
            + "AAAAC3NzaC1lZDI1NTE5AAAAIGKUkupQFp1DSDGKVzmtjvbeMYCLIDcLXcFr9ydC\nMU9Z\n";
    private static final String PPK = PPK_HEAD + "none\n" + PPK_PUBLIC
            + "Private-Lines: 1\nAAAAIP/irQLui2sdsgPl/DvV93RnaKal4vp03YhPv+fRA9AM\n"
            + "Private-MAC: 766f68936f6acb00bb2916d60822eb60030b09c74ca93af1dfeab0a904e7a0f5\n";
    private static final String PPK_ENCRYPTED = PPK_HEAD + "aes256-cbc\n" + PPK_PUBLIC
            + "Key-Derivation: Argon2id\nArgon2-Memory: 8192\nArgon2-Passes: 13\nArgon2-Parallelism: 1\n"
            + "Argon2-Salt: eead4b07c52ba4741f8a6bdbad99652f\n"
            + "Private-Lines: 1\n5BQU+EoVNcGd0OPmOdGRFwP9oBvVaOC5Oc5OBaiK5h0mvaF2WNg0wXE5S2u+HXVk\n"
            + "Private-MAC: d06dd6bd908faa496ab7b303584f8242d418f93e2799e64138587d7e82d1ddb5\n";

    private final KeyTypeDetector detector = new KeyTypeDetector();

    @Test
    public void k6_plainKeyGivesItsPublicKey() {
        assertTrue(Keygen.validatePrivateKeyFormat(PLAIN));
        assertFalse(Keygen.checkPrivateKeyEncrypted(PLAIN));
        assertEquals(PUB, derive(PLAIN, ""));
        assertEquals(PUB, Keygen.generatePublicFromPrivate(PLAIN, ""));
        assertEquals("ssh-ed25519", detector.detect(null, PLAIN));
    }

    @Test
    public void k8_encryptedKeyNeedsItsPassphrase() {
        assertTrue(Keygen.checkPrivateKeyEncrypted(ENCRYPTED));
        assertEquals("", derive(ENCRYPTED, ""));
        assertEquals("", derive(ENCRYPTED, "wrong"));
        assertEquals(PUB, derive(ENCRYPTED, "secret"));
        assertEquals("ssh-ed25519", detector.detect(null, ENCRYPTED));
    }

    @Test
    public void k6_puttyKeysPlainAndEncrypted() {
        assertTrue(Keygen.checkPrivateKeyIsPuttyKey(PPK));
        assertFalse(Keygen.checkPuttyKeyIsEncrypted(PPK));
        assertEquals(PUB, Keygen.generateSshKeyFromPuttyKey(PPK, "", false).getPublicKey());
        assertEquals(PUB, derive(PPK, ""));

        assertTrue(Keygen.checkPuttyKeyIsEncrypted(PPK_ENCRYPTED));
        assertEquals("", derive(PPK_ENCRYPTED, ""));
        assertEquals(PUB, derive(PPK_ENCRYPTED, "secret"));
        assertEquals("ssh-ed25519", detector.detect(null, PPK_ENCRYPTED));
        assertFalse(Keygen.checkPrivateKeyIsPuttyKey(PLAIN));
    }

    @Test
    public void textThatIsNoKeyGivesAnEmptyPublicKey() {
        for (String text : new String[]{"hello", "", null, PUB}) {
            assertFalse(Keygen.validatePrivateKeyFormat(text));
            assertFalse(Keygen.checkPrivateKeyEncrypted(text));
            assertFalse(Keygen.checkPrivateKeyIsPuttyKey(text));
            assertEquals("", derive(text, ""));
            assertEquals("ssh-rsa", detector.detect("ssh-rsa", text));
        }
    }

    /** Runs the generator and the main looper until it calls back. */
    static String derive(String privateKey, String passphrase) {
        AtomicReference<SshKey> result = new AtomicReference<>();
        new PublicKeyGenerator().generate(privateKey, passphrase, key -> {
            result.set(key);
            return Unit.INSTANCE;
        });
        long deadline = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
        }
        return result.get().getPublicKey();
    }
}
