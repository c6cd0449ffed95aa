/*
 * Reads two vault arguments once in onCreate and shows an empty frame layout as its view.
 */
package app.keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * The editor of a new identity. The editor's own screen is not part of this program: the
 * fragment takes its place in the container and reads its arguments, whether the vault is locked
 * and which vault (-1: none).
 */
public class IdentityEditorFragment extends Fragment {

    private boolean vaultShouldBeLocked;
    /**
     * Starts at -1 and stays there when the fragment has no arguments or the key is absent, since
     * the read passes -1 as its default.
     */
    private long encryptedWithToBeLocked = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            vaultShouldBeLocked = arguments.getBoolean("bundle_vault_should_be_locked", false);
            encryptedWithToBeLocked = arguments.getLong("bundle_encrypted_with_value_to_be_locked", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain frame built from the inflater's context, with no layout inflated and no
        // children.
        return new FrameLayout(inflater.getContext());
    }
}
