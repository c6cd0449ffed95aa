/*
 * Builds the keychain's add sheet from two constructor flags: identity, SSH key and SSH
 * certificate rows always, then a biometric row and a FIDO2 row when their flags are true. Each
 * row forwards its tap to the matching method of the callback.
 */
package app.keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.SheetRows;

/**
 * The "+" sheet of the keychain: what to add. The FIDO2 key needs hardware key support, the
 * biometric key a device that offers it. The picker-mode flag does not change the rows.
 */
public class KeychainActionsBottomSheet extends BottomSheetDialogFragment {

    private final boolean canUseHardwareKeyStorage;
    private final boolean showBiometricAction;
    private Callback callback;

    public KeychainActionsBottomSheet(boolean canUseHardwareKeyStorage, boolean isPickerMode, boolean showBiometricAction) {
        this.canUseHardwareKeyStorage = canUseHardwareKeyStorage;
        this.showBiometricAction = showBiometricAction;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback is read when a row is tapped, so setCallback has to come before the first
        // tap, not before onCreateView.
        SheetRows rows = new SheetRows(requireContext())
                .add(R.id.add_identity, getString(R.string.add_identity), v -> callback.onAddIdentity())
                .add(R.id.add_ssh_key, getString(R.string.add_ssh_key), v -> callback.onAddSshKey())
                .add(R.id.add_ssh_certificate, getString(R.string.add_ssh_certificate), v -> callback.onAddSshCertificate());
        // Optional rows follow the fixed three, biometric before FIDO2: with hardware storage true
        // and biometrics false the sheet ends with the FIDO2 row as its fourth.
        if (showBiometricAction) {
            rows.add(R.id.add_biometric_key, getString(R.string.add_biometric_key), v -> callback.onAddBiometricKey());
        }
        if (canUseHardwareKeyStorage) {
            rows.add(R.id.add_fido2_key, getString(R.string.add_fido2_key), v -> callback.onAddFido2Key());
        }
        return rows;
    }

    public interface Callback {

        void onAddIdentity();

        void onAddFido2Key();

        void onAddSshKey();

        void onAddSshCertificate();

        void onAddBiometricKey();
    }
}
