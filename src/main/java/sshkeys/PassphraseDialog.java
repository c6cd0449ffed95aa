/*
 * Builds a passphrase dialog in code and keeps it open until the passphrase unlocks the key. Each
 * OK press hands the private key and the typed text to PublicKeyGenerator. Its main-thread result
 * either puts an error on the field or dismisses the dialog and calls onKeyUnlocked. Both the
 * Cancel button and backing out end in onCancel.
 */
package sshkeys;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.crystalnix.termius.libtermius.SshKey;
import com.server.auditor.ssh.client.R;

/**
 * Asks for the passphrase of an encrypted private key and unlocks the key with it. When saving is
 * allowed, the user may ask to keep the passphrase; the callback is told so.
 */
public class PassphraseDialog {

    private final boolean allowSave;

    public PassphraseDialog(boolean allowSave) {
        this.allowSave = allowSave;
    }

    /** A wrong passphrase keeps the dialog open with an error on the field. */
    public void show(FragmentActivity activity, String privateKey, Callback callback) {
        EditText passphraseInput = new EditText(activity);
        passphraseInput.setId(R.id.passphrase);
        passphraseInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        CheckBox keepPassphrase = new CheckBox(activity);
        keepPassphrase.setId(R.id.save_passphrase);
        keepPassphrase.setText(R.string.save_passphrase);
        // GONE rather than INVISIBLE, so the hidden box takes no room.
        keepPassphrase.setVisibility(allowSave ? View.VISIBLE : View.GONE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(passphraseInput);
        content.addView(keepPassphrase);

        AlertDialog dialog = new mb.b_2(activity)
                .setTitle(R.string.passphrase)
                .setView(content)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (shown, which) -> callback.onCancel())
                .setOnCancelListener(shown -> callback.onCancel())
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(button -> {
            String passphrase = passphraseInput.getText().toString();
            new PublicKeyGenerator().generate(privateKey, passphrase, key -> {
                // An empty public key is how PublicKeyGenerator reports a key it could not read;
                // here it is shown as a wrong passphrase.
                if (key.getPublicKey().isEmpty()) {
                    passphraseInput.setError(activity.getString(R.string.wrong_passphrase));
                } else {
                    dialog.dismiss();
                    // The last flag is true only when saving is allowed and the box is ticked.
                    callback.onKeyUnlocked(key, passphrase, allowSave && keepPassphrase.isChecked());
                }
                // The Kotlin lambda returns Unit, which Java has to return explicitly.
                return kotlin.Unit.INSTANCE;
            });
        });
    }

    public interface Callback {

        void onKeyUnlocked(SshKey key, String passphrase, boolean isPassphraseChanged);

        void onCancel();
    }
}
