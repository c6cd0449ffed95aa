/*
 * Shows a bottom sheet with two rows, paste from clipboard and import from file, and hands a tap
 * on either to the callback set by the caller.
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
 * How to add an SSH certificate: paste or import.
 */
public class AddSshCertificateBottomSheet extends BottomSheetDialogFragment {

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lambdas read callback when a row is tapped, not when the rows are built, so
        // setCallback has to be called before the first tap.
        return new SheetRows(requireContext())
                .add(R.id.paste_from_clipboard, getString(R.string.paste_from_clipboard), v -> callback.onPaste())
                .add(R.id.import_from_file, getString(R.string.import_from_file), v -> callback.onImport());
    }

    public interface Callback {

        void onPaste();

        void onImport();
    }
}
