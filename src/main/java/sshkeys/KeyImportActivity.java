/*
 * Has no screen of its own. On first creation it opens the system document picker for any type,
 * reads the chosen file whole as UTF-8 text, wraps it in EditKeyData and finishes with that as its
 * result. The launcher is registered while the activity is constructed, because
 * registerForActivityResult must run before the activity starts.
 */
package sshkeys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Lets the user pick a file with the system document picker and answers RESULT_OK with its text
 * under "sshKeyData": as the private key of a new key, or as a certificate's material when
 * started with {@link #IS_CERTIFICATE}. No file or an unreadable one answers RESULT_CANCELED.
 */
public class KeyImportActivity extends AppCompatActivity {

    public static final String IS_CERTIFICATE = "is_certificate";

    private final ActivityResultLauncher<String[]> documentPicker = registerForActivityResult(
            new ActivityResultContracts.OpenDocument(),
            this::onDocumentPicked
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is not launched again; its result still arrives through
        // the registered callback.
        if (savedInstanceState == null) {
            documentPicker.launch(new String[]{"*/*"});
        }
    }

    private void onDocumentPicked(Uri uri) {
        String text = uri == null ? null : readText(uri);
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            // For a certificate, the text goes into EditKeyData beside a blank key model with the
            // tag paste_certificate_action; for a key, it becomes the model's private key text
            // with paste_key_action.
            EditKeyData keyData = getIntent().getBooleanExtra(IS_CERTIFICATE, false)
                    ? new EditKeyData(new SshKeyDBModel("", "", "", ""), "paste_certificate_action", text, 0)
                    : new EditKeyData(new SshKeyDBModel("", "", text, ""), "paste_key_action", "", 0);
            setResult(RESULT_OK, new Intent().putExtra("sshKeyData", keyData));
        }
        finish();
    }

    private String readText(Uri uri) {
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            if (input == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Chunks of 8192 bytes are collected and decoded once at the end, so a multi-byte
            // character split between chunks still decodes whole.
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
