/*
 * Packs the key data and a flow id into a navigation Bundle. Only Builder can create one, and
 * toBundle writes the key as a Parcelable and the id as a string.
 */
package sshkeyflow;

import android.os.Bundle;

import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;

/**
 * Arguments of the SSH key flow: the key data under "sshKeyData" and the flow's id under "flowId".
 */
public class SshKeyFlowArgs {

    private final EditKeyData sshKeyData;
    private final String flowId;

    private SshKeyFlowArgs(EditKeyData sshKeyData, String flowId) {
        this.sshKeyData = sshKeyData;
        this.flowId = flowId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sshKeyData", sshKeyData);
        // A null flowId is written as a null entry, so the key is still present.
        bundle.putString("flowId", flowId);
        return bundle;
    }

    public static class Builder {

        private final EditKeyData sshKeyData;
        private final String flowId;

        /**
         * Both values are fixed when the Builder is made; nothing sets them later.
         */
        public Builder(EditKeyData sshKeyData, String flowId) {
            this.sshKeyData = sshKeyData;
            this.flowId = flowId;
        }

        public SshKeyFlowArgs build() {
            return new SshKeyFlowArgs(sshKeyData, flowId);
        }
    }
}
