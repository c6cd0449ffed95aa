/*
 * Builder is the only way to make these args, and toBundle is their sole output.
 */
package common;

import android.os.Bundle;

/**
 * Arguments of the FIDO2 key generation flow.
 */
public class GenerateFido2KeyArgs {

    private final String sshKeyGroupId;

    private GenerateFido2KeyArgs(String sshKeyGroupId) {
        this.sshKeyGroupId = sshKeyGroupId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The receiver must read the same "sshKeyGroupId" key; a null id is stored as null.
        bundle.putString("sshKeyGroupId", sshKeyGroupId);
        return bundle;
    }

    public static class Builder {

        private final String sshKeyGroupId;

        public Builder(String sshKeyGroupId) {
            this.sshKeyGroupId = sshKeyGroupId;
        }

        public GenerateFido2KeyArgs build() {
            return new GenerateFido2KeyArgs(sshKeyGroupId);
        }
    }
}
