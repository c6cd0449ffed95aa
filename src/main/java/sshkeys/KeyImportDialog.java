/*
 * Asks whether to import a key or a certificate from a file. On the positive button, it starts
 * KeyImportActivity with the is-certificate flag, which also chooses the message.
 */
package sshkeys;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;

/**
 * Offers to import a key or a certificate from a file. The import activity is started through
 * the fragment with request 12 and answers with the file's content as key data.
 */
public class KeyImportDialog {

    private final FragmentActivity activity;
    private final Fragment fragment;

    public KeyImportDialog(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void show(boolean isCertificate) {
        new mb.b_2(activity)
                .setMessage(isCertificate ? R.string.import_certificate_message : R.string.import_key_message)
                .setPositiveButton(R.string.choose_file, (dialog, which) -> fragment.startActivityForResult(
                        new Intent(activity, KeyImportActivity.class)
                                .putExtra(KeyImportActivity.IS_CERTIFICATE, isCertificate),
                        12
                ))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
