/*
 * Packs the key to edit for the biometric key flow into a navigation Bundle. The constructor is
 * private, so Builder is the only way to create one, and toBundle writes the key as a Parcelable.
 */
package keychainactions;

import android.os.Bundle;

import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;

/**
 * Arguments of the biometric key flow: the key to edit under "sshKeyData".
 */
public class BiometricKeyFlowArgs {

    private final EditKeyData sshKeyData;

    private BiometricKeyFlowArgs(EditKeyData sshKeyData) {
        this.sshKeyData = sshKeyData;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null sshKeyData is stored as a null entry, so the key is still present.
        bundle.putParcelable("sshKeyData", sshKeyData);
        return bundle;
    }

    public static class Builder {

        private final EditKeyData sshKeyData;

        public Builder(EditKeyData sshKeyData) {
            this.sshKeyData = sshKeyData;
        }

        public BiometricKeyFlowArgs build() {
            return new BiometricKeyFlowArgs(sshKeyData);
        }
    }
}
