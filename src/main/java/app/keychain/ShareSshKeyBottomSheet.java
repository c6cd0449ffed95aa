/*
 * Builds the public-key sheet: a text title holding the key label, then share, copy and
 * save-to-file rows, then attach and export rows when sharedAllowed is true. Each row hands its
 * tap to the callback's matching method.
 */
package app.keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.SheetRows;

/**
 * What to do with a key's public key: share, copy, save to a file, attach to a host or export.
 * A shared key the user may not edit is neither attached nor exported. The first constructor
 * flag does not change the rows.
 */
public class ShareSshKeyBottomSheet extends BottomSheetDialogFragment {

    private final String keyLabel;
    private final boolean sharedAllowed;
    private Callback callback;

    /**
     * keyLabel is shown as given; a null label shows as empty text.
     */
    public ShareSshKeyBottomSheet(boolean unusedFlag, String keyLabel, boolean sharedAllowed) {
        this.keyLabel = keyLabel;
        this.sharedAllowed = sharedAllowed;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is added before the rows, so it sits at the top; with sharedAllowed false the
        // sheet holds the title and three rows, with true the title and five.
        SheetRows rows = new SheetRows(requireContext());
        TextView title = new TextView(requireContext());
        title.setText(keyLabel);
        rows.addView(title);
        // The callback is read at tap time, so setCallback has to precede the first tap.
        rows.add(R.id.share_public_key, getString(R.string.share_public_key), v -> callback.onShare())
                .add(R.id.copy_public_key, getString(R.string.copy_public_key), v -> callback.onCopy())
                .add(R.id.save_public_key_to_file, getString(R.string.save_public_key_to_file), v -> callback.onSaveToFile());
        if (sharedAllowed) {
            rows.add(R.id.attach_to_host, getString(R.string.attach_to_host), v -> callback.onAttachToHost())
                    .add(R.id.export_key, getString(R.string.export_key), v -> callback.onExport());
        }
        return rows;
    }

    public interface Callback {

        void onShare();

        void onCopy();

        void onSaveToFile();

        void onAttachToHost();

        void onExport();
    }
}
