/*
 * Robolectric tests that start the drawer activity on rows written straight into the database,
 * then drive the keychain screen through its views, menus and sheets. They check the rows shown,
 * the intents started and the data stored. Each test resets two static values first and tearDown
 * destroys whatever activity start built, so no state carries over between tests. Helpers lay the
 * list out at a fixed size to read its rows, find sheets by fragment tag, and idle the main looper
 * after each action so posted work completes.
 */
package app.keychain;

import static android.os.Looper.getMainLooper;
import static core.Rows.insert;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.KeyPair;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.SessionManager;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.KeyPickerActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.onboarding.OnboardingActivity;

import core.DataManager;
import keytypes.KeyType;
import sshkeys.KeyImportActivity;
import sshkeys.SshKeyItem;
import vaultfilter.VaultFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The keychain jobs K1-K15, run from the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class KeychainJobsTest {

    /**
     * Fragment tags through which sheet() finds the bottom sheets: the keychain's action sheet,
     * the add-key sheet, the share sheet, and the destination vault picker used by copy and move.
     */
    private static final String ACTIONS = "KeychainModalActionBottomSheet";
    private static final String ADD_KEY = "AddSshKeyModalActionBottomSheet";
    private static final String SHARE = "ShareSshKeyModalActionBottomSheet";
    private static final String EDITOR_VAULTS = "EditorVaultSelectorBottomSheetDialogTag";
    /**
     * A public key line that is only stored and compared, never parsed, in the share tests.
     */
    private static final String PUBLIC_KEY = "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIA test";
    /**
     * The public key line that a paste of PUTTY_KEY is expected to arrive with.
     */
    private static final String PUTTY_PUBLIC_KEY =
            "ssh-ed25519 AAAAC3NzaC1lZDI1NTE5AAAAIGKUkupQFp1DSDGKVzmtjvbeMYCLIDcLXcFr9ydCMU9Z";
    /**
     * A PuTTY-format private key pasted in k6, checked next to OpenSSH keys to show that both
     * formats yield a public key.
     */
    private static final String PUTTY_KEY = "PuTTY-User-Key-File-3: ssh-ed25519\nEncryption: none\nComment: \n"
            + "Public-Lines: 2\nAAAAC3NzaC1lZDI1NTE5AAAAIGKUkupQFp1DSDGKVzmtjvbeMYCLIDcLXcFr9ydC\nMU9Z\n"
            + "Private-Lines: 1\nAAAAIP/irQLui2sdsgPl/DvV93RnaKal4vp03YhPv+fRA9AM\n"
            + "Private-MAC: 766f68936f6acb00bb2916d60822eb60030b09c74ca93af1dfeab0a904e7a0f5\n";

    /**
     * Set by start or by the picker test; tearDown skips a null value, which k15 leaves after
     * destroying its own activities.
     */
    private ActivityController<? extends AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Both values are static and outlive a test, so each test starts from the same point: the
        // fragment's click interval is set negative, and the filter is put back on all vaults,
        // since k15 changes it.
        KeychainFragment.minClickIntervalMs = -1;
        VaultFilter.Companion.getInstance().selectVault(VaultFilter.ALL_VAULTS);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Runs the activity through the end of its lifecycle before the next test builds a new
            // one.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void k1_listsEachKindUnderItsHeader() {
        prefs().edit().putString("encryption_key", "key").apply();
        // The two keys in the group make the group row read 2 keys, and grouped keys appear only
        // under their group, never under Keys.
        long group = insert("multi_key_groups", "label", "fleet");
        insert("ssh_keys", "label", "m1", "multi_key_group_id", group);
        insert("ssh_keys", "label", "m2", "multi_key_group_id", group);
        insert("identities", "title", "web", "username", "root");
        long key = insert("ssh_keys", "label", "deploy", "private_key", "x");
        // The certificate on deploy is what turns its badge on; touch has no certificate, so its
        // badge stays gone.
        insert("ssh_certificates", "ssh_key_id", key, "material", "cert");
        insert("ssh_keys", "label", "touch", "biometric_alias", "alias");
        start();
        // Section headers are rows too, so the expected list mixes header texts with item titles
        // in the order multikeys, identities, keys.
        assertEquals(asList("Multikeys", "fleet", "Identities", "web", "Keys", "deploy", "touch"), rows());
        assertEquals("2 keys", text(row("fleet"), R.id.subtitle));
        assertEquals(View.VISIBLE, row("deploy").findViewById(R.id.certificate_badge).getVisibility());
        assertEquals(View.GONE, row("touch").findViewById(R.id.certificate_badge).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view_container).getVisibility());
    }

    @Test
    public void k1_emptyKeychainShowsItsHint() {
        start();
        // With nothing stored, no rows are bound at all, not even headers.
        assertEquals(emptyList(), rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view_container).getVisibility());
        assertEquals(activity.getString(R.string.empty_hint_ssh_keychain), text(activity.getWindow().getDecorView(), R.id.empty_hint));
    }

    @Test
    public void k2_sortChoiceIsKeptAcrossRestart() {
        // Example: by name, the untitled identity's empty title sorts first, giving "", a, b; by
        // date the newest insert leads, so the untitled row (inserted last) stays first, followed
        // by b and then a.
        insert("identities", "title", "a");
        insert("identities", "title", "b");
        insert("identities", "username", "untitled");
        start();
        assertEquals(asList("Identities", "", "a", "b"), rows());
        barMenu(R.id.sort_type_by_date);
        assertEquals(asList("Identities", "", "b", "a"), rows());
        // The choice is written under identity_sort_type, which is what survives the recreate
        // below.
        assertEquals("ByDate", prefs().getString("identity_sort_type", null));
        // recreate builds a new activity instance, so the field is refreshed before any view is
        // read.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(asList("Identities", "", "b", "a"), rows());
        // The checked menu item shows the restored choice is reflected in the menu as well as in
        // the order of the list.
        assertTrue(barMenu().findItem(R.id.sort_type_by_date).isChecked());
    }

    @Test
    public void k3_searchFiltersEachKind() {
        prefs().edit().putString("encryption_key", "key").apply();
        long group = insert("multi_key_groups", "label", "fleet");
        // Three members make the group read 3 keys, which is the text the search for "3" below
        // finds.
        for (int i = 0; i < 3; i++) {
            insert("ssh_keys", "label", "m", "multi_key_group_id", group);
        }
        insert("identities", "title", "web", "username", "root");
        insert("identities", "title", "db", "username", "admin");
        insert("ssh_keys", "label", "root-key");
        insert("ssh_keys", "label", "other");
        start();
        // The leading space and the upper case are ignored: " ROOT" finds the identity through its
        // username root and the key through its label root-key, but not db or other.
        search(" ROOT");
        assertEquals(asList("Identities", "web", "Keys", "root-key"), rows());
        search("3");
        assertEquals(asList("Multikeys", "fleet"), rows());
        // When nothing matches, the search hint takes the place of the empty-keychain hint.
        search("zzz");
        assertEquals(emptyList(), rows());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_hint).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_hint).getVisibility());
    }

    @Test
    public void k4_vaultFilterShowsThePickedVault() {
        // The vault gets colour index 3; tapping its row in the vault sheet selects that index in
        // the filter, which leaves only the identity stored with the vault's id.
        long team = insert("vaults", "title", "Team", "color_index", 3);
        insert("identities", "title", "mine");
        insert("identities", "title", "ours", "encrypted_with", team);
        start();
        Menu toolbarMenu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // performIdentifierAction runs the item's click listener, which opens the vault sheet
        // found below.
        toolbarMenu.performIdentifierAction(R.id.vault_selector, 0);
        idle();
        sheetText("VaultSelectorBottomSheetDialogTag", "Team");
        assertEquals(asList("Identities", "ours"), rows());
        // The toolbar title is built again from the new selection, taking the stored vault's title
        // because 3 is not one of the fixed indices.
        assertEquals("Team", toolbarMenu.findItem(R.id.vault_selector).getTitle().toString());
    }

    @Test
    public void k5_addIdentityOpensEditorAndBackReturns() {
        start();
        add(R.id.add_identity);
        Fragment editor = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(editor instanceof IdentityEditorFragment);
        // With the filter on all vaults, the editor receives -1 as its lock argument.
        assertEquals(-1L, editor.requireArguments().getLong("bundle_encrypted_with_value_to_be_locked"));
        // Back pops the editor, which puts the keychain fragment in the content frame again.
        activity.onBackPressed();
        idle();
        assertTrue(keychain() instanceof KeychainFragment);
    }

    @Test
    public void k6_pastedKeyGoesOnWithItsPublicKey() throws Exception {
        // A freshly generated 2048-bit RSA pair lets the test derive the expected public key on
        // its own.
        KeyPair pair = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        // Each entry is the clipboard text followed by the public key the flow should carry. A
        // plain key gets its derived public key and the PuTTY key its known one. A
        // passphrase-protected key and text that is not a key both get an empty string.
        String[][] pastes = {{privateKey(pair, null), publicKey(pair)}, {PUTTY_KEY, PUTTY_PUBLIC_KEY},
                {privateKey(pair, "secret"), ""}, {"no key", ""}};
        start();
        for (String[] pasted : pastes) {
            // The clipboard is replaced before every round, so each add reads only that round's
            // text.
            clipboard().setPrimaryClip(ClipData.newPlainText("key", pasted[0]));
            add(R.id.add_ssh_key);
            sheetRow(ADD_KEY, R.id.paste_from_clipboard);
            Intent flow = started();
            assertEquals("sshKeyFlow", flow.getAction());
            assertEquals("paste_key_action", keyData(flow).getAction());
            assertEquals(pasted[0], keyData(flow).getSshKey().getPrivateKey());
            assertEquals(pasted[1], keyData(flow).getSshKey().getPublicKey());
        }
        // Generate leads to a flow of its own; only the action is checked, with no key data.
        add(R.id.add_ssh_key);
        sheetRow(ADD_KEY, R.id.generate_key);
        assertEquals("sshKeyGenerationFlow", started().getAction());
    }

    @Test
    public void k6_importedFileGoesOnAsKeyFlow() throws Exception {
        // The file that the picker result below points at; its text is expected to reach the key
        // flow as the private key.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "id_ed25519");
        Files.write(file.toPath(), "KEY".getBytes(StandardCharsets.UTF_8));
        start();
        add(R.id.add_ssh_key);
        sheetRow(ADD_KEY, R.id.import_from_file);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog opened by the import row leads to an intent for the importer,
        // which the test then builds as an activity of its own.
        Intent importIntent = started();
        // Robolectric records started intents instead of launching them, so the importer is built
        // by hand and its result is passed back by hand as well.
        KeyImportActivity importer = Robolectric.buildActivity(KeyImportActivity.class, importIntent).setup().get();
        Intent picker = shadowOf(importer).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Answering the importer's document picker with the file's URI makes the importer finish
        // with a result.
        shadowOf(importer).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(importer.isFinishing());
        // Handing that result to the drawer activity completes the round trip, which then starts
        // the key flow.
        shadowOf(activity).receiveResult(importIntent, shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());
        idle();
        Intent flow = started();
        assertEquals("sshKeyFlow", flow.getAction());
        assertEquals("KEY", keyData(flow).getSshKey().getPrivateKey());
    }

    @Test
    public void k7_certificateBiometricAndFido2Keys() {
        start();
        activity.findViewById(R.id.fab).performClick();
        idle();
        // Before the feature is switched on, the action sheet has no FIDO2 row at all.
        assertEquals(null, sheet(ACTIONS).requireView().findViewById(R.id.add_fido2_key));
        sheet(ACTIONS).dismiss();
        // The device reports hardware-backed key storage; the app reads it when it starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE, true);
        RuntimeEnvironment.getApplication().onCreate();
        // Being signed in sends the certificate row into the paste flow;
        // k7_signedOutCertificateGoesToOnboarding covers the signed-out branch.
        prefs().edit().putBoolean("is_logged_in", true).apply();
        // Strong biometric authentication is reported available before the biometric key row is
        // used.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        clipboard().setPrimaryClip(ClipData.newPlainText("cert", "CERT"));
        add(R.id.add_ssh_certificate);
        sheetRow("AddSshCertificateModalActionBottomSheet", R.id.paste_from_clipboard);
        Intent certificate = started();
        assertEquals("sshKeyFlow", certificate.getAction());
        assertEquals("paste_certificate_action", keyData(certificate).getAction());
        assertEquals("CERT", keyData(certificate).getCertificateMaterial());
        add(R.id.add_biometric_key);
        assertEquals("biometricKeyGenerationFlow", started().getAction());
        add(R.id.add_fido2_key);
        Intent fido2 = started();
        assertEquals("GENERATE_FIDO2_KEY_FLOW", fido2.getAction());
        // The FIDO2 flow receives a group id extra; only its presence is checked.
        assertNotNull(fido2.getStringExtra("sshKeyGroupId"));
    }

    @Test
    public void k7_signedOutCertificateGoesToOnboarding() {
        start();
        add(R.id.add_ssh_certificate);
        // peek reads the pending request without consuming it, so the get below still returns the
        // same request, carrying request code 124.
        Intent onboarding = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals(124, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void k8_sharesCopiesSavesAttachesAndExportsPublicKey() throws Exception {
        // The key has a stored public key, which every share row uses as it is; the host is what
        // the key gets attached to.
        long key = insert("ssh_keys", "label", "deploy", "public_key", PUBLIC_KEY);
        long host = insert("hosts", "title", "prod");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "deploy.pub");
        start();
        // Each share taps the key row again, which reopens the share sheet, and then taps the
        // given row.
        share("deploy", R.id.share_public_key);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, and that inner intent's text is the public
        // key.
        assertEquals(PUBLIC_KEY, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        share("deploy", R.id.copy_public_key);
        assertEquals(PUBLIC_KEY, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        share("deploy", R.id.save_public_key_to_file);
        Intent document = started();
        // The save intent suggests the key's label plus .pub as the file name.
        assertEquals("deploy.pub", document.getStringExtra(Intent.EXTRA_TITLE));
        shadowOf(activity).receiveResult(document, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The file is written off the main thread, so the test polls until the file exists and
        // holds the whole key line.
        await(() -> file.exists() && PUBLIC_KEY.equals(read(file)));
        share("deploy", R.id.attach_to_host);
        Intent attach = started();
        assertEquals("keyAttachFlow", attach.getAction());
        // Returning a host id from the attach flow stores the key on that host, which is checked
        // through the host repository.
        shadowOf(activity).receiveResult(attach, Activity.RESULT_OK,
                new Intent().putExtra("SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID", host));
        assertEquals(key, DataManager.getInstance().getHostRepository().findById(host)
                .getSafeSshProperties().getSshKey().getIdInDatabase());
        share("deploy", R.id.export_key);
        Intent export = started();
        assertEquals("keyExportFlow", export.getAction());
        // Export passes the whole key model as a parcelable extra.
        assertEquals("deploy", ((SshKeyDBModel) export.getParcelableExtra("sshKeyModel")).getLabel());
    }

    @Test
    public void k8_fileThatCannotBeWrittenSaysSo() {
        insert("ssh_keys", "label", "deploy", "public_key", PUBLIC_KEY);
        start();
        // Snackbars are added as children of the bottom app bar's parent, so a hierarchy listener
        // on that parent records each snackbar's text as it appears.
        List<String> snackbars = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.bottom_app_bar).getParent()).setOnHierarchyChangeListener(
                new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        snackbars.add(text(child, R.id.snackbar_text));
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        share("deploy", R.id.save_public_key_to_file);
        // The directory in this path does not exist, so the write fails: the file never appears
        // and the export-failed snackbar is the only one shown.
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing/deploy.pub");
        shadowOf(activity).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        await(() -> !snackbars.isEmpty());
        assertEquals(asList(activity.getString(R.string.toast_export_failed)), snackbars);
        assertFalse(missing.exists());
    }

    @Test
    public void k8_derivesPublicKeyOfPlainKey() throws Exception {
        KeyPair pair = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        // Only a private key is stored, so the copied public key has to be computed from it.
        insert("ssh_keys", "label", "plain", "private_key", privateKey(pair, null));
        start();
        tap("plain");
        // Tapping the key brings up the share sheet only after background work, so the test waits
        // for it.
        await(() -> sheet(SHARE) != null);
        sheetRow(SHARE, R.id.copy_public_key);
        assertEquals(publicKey(pair), clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void k8_unlocksEncryptedKeyAndKeepsPassphrase() throws Exception {
        KeyPair pair = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        // The stored key is encrypted with "secret", so a tap asks for the passphrase before
        // sharing.
        long key = insert("ssh_keys", "label", "locked", "private_key", privateKey(pair, "secret"));
        start();
        tap("locked");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText passphrase = dialog.findViewById(R.id.passphrase);
        passphrase.setText("wrong");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wrong passphrase keeps the dialog open and puts an error on the field; the same dialog
        // is then reused for the right one.
        await(() -> passphrase.getError() != null);
        passphrase.setText("secret");
        ((CheckBox) dialog.findViewById(R.id.save_passphrase)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> sheet(SHARE) != null);
        // With save passphrase ticked, the entered passphrase ends up on the key's row.
        assertEquals("secret", DataManager.getInstance().getSshKeyDBAdapter().getItemByLocalId(key).getPassphrase());
    }

    @Test
    public void k8_unknownKeyFormatShowsAlert() {
        // Text that is not a key cannot yield a public key, so an alert is shown and the share
        // sheet never opens.
        insert("ssh_keys", "label", "odd", "private_key", "no key at all");
        start();
        tap("odd");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.unable_to_share_public_key_of_unknown_key_format),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertEquals(null, sheet(SHARE));
    }

    @Test
    public void k9_selectionCountsAndHidesWhatItDoesNotAllow() {
        // A stored vault is one of the two conditions VaultMenuHelper checks before showing the
        // copy item.
        insert("vaults", "title", "Team", "color_index", 3);
        insert("identities", "title", "web");
        insert("ssh_keys", "label", "fido", "key_type", KeyType.Fido2Ed25519.INSTANCE.getValue());
        insert("ssh_keys", "label", "team", "is_shared", 1);
        start();
        longPress("web");
        assertEquals("1 selected", keychain().selectionManager.getActionMode().getTitle());
        assertTrue(barMenu().findItem(R.id.copy_to_vault).isVisible());
        assertTrue(barMenu().findItem(R.id.delete).isVisible());
        // Selecting all keys adds fido and team to web, giving 3 selected; with those in the
        // selection, edit, copy and delete are all hidden.
        barMenu(R.id.select_ssh_keys);
        assertEquals("3 selected", keychain().selectionManager.getActionMode().getTitle());
        assertFalse(barMenu().findItem(R.id.edit).isVisible());
        assertFalse(barMenu().findItem(R.id.copy_to_vault).isVisible());
        assertFalse(barMenu().findItem(R.id.delete).isVisible());
        barMenu(R.id.clear_selections);
        assertFalse(keychain().selectionManager.isActive());
        // After the clear, team alone is selected, and selecting all identities adds web, giving
        // 2.
        longPress("team");
        barMenu(R.id.select_identities);
        assertEquals("2 selected", keychain().selectionManager.getActionMode().getTitle());
    }

    @Test
    public void k10_editsIdentityKeyAndBiometricKey() {
        long identity = insert("identities", "title", "web");
        long key = insert("ssh_keys", "label", "deploy", "private_key", "x");
        insert("ssh_certificates", "ssh_key_id", key, "material", "CERT");
        insert("ssh_keys", "label", "touch", "biometric_alias", "alias");
        start();
        longPress("web");
        barMenu(R.id.edit);
        Fragment editor = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The identity editor opens in the content frame and receives the identity's local id.
        assertEquals(identity, editor.requireArguments().getLong("identity_id"));
        activity.onBackPressed();
        idle();
        longPress("deploy");
        barMenu(R.id.edit);
        Intent edit = started();
        assertEquals("sshKeyFlow", edit.getAction());
        assertEquals("edit_key_action", keyData(edit).getAction());
        // The key edit flow carries the key's certificate material and its local id.
        assertEquals("CERT", keyData(edit).getCertificateMaterial());
        assertEquals(key, keyData(edit).getKeyId());
        longPress("touch");
        barMenu(R.id.edit);
        // A key with a biometric alias opens a separate edit flow instead of the key flow.
        assertEquals("biometricKeyFlow", started().getAction());
    }

    @Test
    public void k11_deletesSelectedItems() {
        insert("identities", "title", "web");
        insert("identities", "title", "keep");
        insert("ssh_keys", "label", "deploy");
        start();
        longPress("web");
        // Once a long press has started a selection, a plain tap adds a row to it instead of
        // opening it.
        tap("deploy");
        barMenu(R.id.delete);
        // Both selected rows are removed, and the Keys header goes with its last key.
        assertEquals(asList("Identities", "keep"), rows());
    }

    @Test
    public void k11_sharedKeyTheUserMayNotEditIsNotDeleted() {
        // A shared biometric key: delete stays visible, but using it shows an alert, and both the
        // row and its data remain.
        long key = insert("ssh_keys", "label", "touch", "biometric_alias", "alias", "is_shared", 1);
        start();
        longPress("touch");
        assertTrue(barMenu().findItem(R.id.delete).isVisible());
        barMenu(R.id.delete);
        assertEquals(activity.getString(R.string.delete_shared_item_alert_message),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertNotNull(DataManager.getInstance().getSshKeyDBAdapter().getItemByLocalId(key));
        assertEquals(asList("Keys", "touch"), rows());
    }

    @Test
    public void k12_copiesAndMovesToAnotherVault() {
        // One stored vault, so the destination sheet lists Team to tap.
        long team = insert("vaults", "title", "Team", "color_index", 3);
        long identity = insert("identities", "title", "web");
        long key = insert("ssh_keys", "label", "deploy");
        insert("ssh_certificates", "ssh_key_id", key, "material", "cert");
        start();
        longPress("deploy");
        barMenu(R.id.copy_to_vault);
        sheetText(EDITOR_VAULTS, "Team");
        // The copy appears next to the original, both labelled deploy, because the filter shows
        // all vaults.
        assertEquals(asList("Identities", "web", "Keys", "deploy", "deploy"), rows());
        assertEquals(null, sheet(EDITOR_VAULTS));
        SshKeyItem copy = null;
        // The copy is the key item whose id differs from the original's.
        for (Object item : keychain().sshKeyItems) {
            if (((SshKeyItem) item).getId() != key) {
                copy = (SshKeyItem) item;
            }
        }
        // The copy was written into Team's vault.
        assertEquals(team, (long) copy.getEncryptedWith());
        // The certificate came along with the copy and was pointed at the copy's id, as
        // TransferEntity.copyTo does.
        assertEquals("cert", DataManager.getInstance().getSshCertificateDBAdapter()
                .getCertificatesBySshKeyId(copy.getId()).get(0).getMaterial());
        longPress("web");
        // No host uses the identity, so the move finds no conflicts and changes the identity's
        // vault at once.
        barMenu(R.id.move_to_vault);
        sheetText(EDITOR_VAULTS, "Team");
        assertEquals(team, (long) DataManager.getInstance().getIdentityDBAdapter().getItemByLocalId(identity).getEncryptedWith());
    }

    @Test
    public void k12_conflictsScreenResultReloadsList() {
        long team = insert("vaults", "title", "Team", "color_index", 3);
        long key = insert("ssh_keys", "label", "deploy");
        // Hosts in the personal vault use the key and the identity; with Team as the target,
        // findConflicts counts those hosts as outside, so moving either entity conflicts and
        // nothing moves.
        insert("hosts", "title", "prod", "ssh_key_id", key);
        long identity = insert("identities", "title", "web");
        insert("hosts", "title", "db", "identity_id", identity);
        start();
        longPress("deploy");
        barMenu(R.id.move_to_vault);
        sheetText(EDITOR_VAULTS, "Team");
        Intent conflicts = started();
        assertEquals(NavigationRouterActivity.class.getName(), conflicts.getComponent().getClassName());
        assertEquals("showOrdinaryConflictsScreen", conflicts.getAction());
        // The target vault id travels with the conflicts screen as an extra.
        assertEquals(team, conflicts.getLongExtra("targetEncryptedWith", 0));
        // An identity stored while the conflicts screen is open appears only if the returned
        // result makes the list reload.
        insert("identities", "title", "added");
        shadowOf(activity).receiveResult(conflicts, 1001, null);
        idle();
        assertEquals(asList("Identities", "added", "web", "Keys", "deploy"), rows());
        // An identity's conflicts are protected fields: they have their own screen.
        longPress("web");
        barMenu(R.id.move_to_vault);
        sheetText(EDITOR_VAULTS, "Team");
        assertEquals("showPFConflictsScreen", started().getAction());
        // The identity is still in the personal vault, since a conflict stops the whole move.
        assertEquals(null, DataManager.getInstance().getIdentityDBAdapter().getItemByLocalId(identity).getEncryptedWith());
    }

    @Test
    public void k12_teamVaultSetupTakesTheSelection() {
        insert("vaults", "title", "Team", "color_index", 3);
        insert("identities", "title", "web");
        insert("identities", "title", "other");
        start();
        longPress("web");
        barMenu(R.id.copy_to_vault);
        // The setup row sits in the same destination sheet, and its intent lists only the selected
        // identity, leaving other out.
        sheetRow(EDITOR_VAULTS, R.id.setup_team_vault);
        Intent setup = started();
        assertEquals(NavigationPopUpWhenLargeActivity.class.getName(), setup.getComponent().getClassName());
        ArrayList<TypedEntityIdentifier> entities = setup.getParcelableArrayListExtra(
                NavigationPopUpWhenLargeActivity.ENTITY_IDENTIFIERS_KEY);
        assertEquals(1, entities.size());
        assertEquals(IdentityDBModel.class, entities.get(0).getType());
    }

    @Test
    public void k13_pullToRefreshSyncsAndStopsSpinner() throws Exception {
        // Signed in, so pulling the list runs a sync; afterwards the identity's status column
        // reads 0 and the key row stored with status 2 is gone.
        prefs().edit().putBoolean("is_logged_in", true).apply();
        long identity = insert("identities", "title", "web", "status", 1);
        insert("ssh_keys", "label", "deleted", "status", 2);
        start();
        ViewGroup swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // A synthetic drag at x 100: down at y 10, moves to 40 and then 600, up at 600, which is a
        // pull of 590 pixels.
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
        assertTrue(swipe.isEnabled() && swipeRefreshing());
        // The end of the spinner's animation starts the refresh. Robolectric's own animation runner
        // skips the view's end callback, so the view is drawn with its animation at the end (an ended
        // animation asks for one more frame).
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getAnimation() != null) {
                swipe.getChildAt(i).getAnimation().setDuration(0);
            }
        }
        // An offscreen 480 by 800 bitmap gives the layout something to draw on; it is drawn twice
        // to cover the extra frame that an ended animation asks for.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        swipe.draw(canvas);
        swipe.draw(canvas);
        // The sync runs in the background, and the spinner stops only once the sync is done.
        await(() -> !swipeRefreshing());
        assertEquals("0", column("identities", "status", identity));
        assertEquals(0, DatabaseUtils.queryNumEntries(DataManager.getInstance().getDatabase().getReadableDatabase(), "ssh_keys"));
    }

    @Test
    public void k14_newItemHotkeyOpensEditorWithToast() {
        start();
        // Ctrl+N is sent as a key shortcut rather than typed into a view.
        activity.dispatchKeyShortcutEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_N, 0, KeyEvent.META_CTRL_ON));
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof IdentityEditorFragment);
        assertEquals(activity.getString(R.string.hotkey_new_identity_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void k15_pickerAnswersWithTheTappedIdentityOrKey() {
        long team = insert("vaults", "title", "Team", "color_index", 3);
        long identity = insert("identities", "title", "web", "encrypted_with", team);
        long key = insert("ssh_keys", "label", "deploy");
        // The filter is set to Team's colour index, yet the key in the personal vault can still be
        // picked, and the picker's toolbar has no vault selector.
        VaultFilter.Companion.getInstance().selectVault(3);
        String[][] picks = {{"web", KeyPickerActivity.KIND_IDENTITY}, {"deploy", KeyPickerActivity.KIND_KEY}};
        for (String[] pick : picks) {
            // Each round builds a fresh picker, because a pick finishes the activity.
            controller = Robolectric.buildActivity(KeyPickerActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), KeyPickerActivity.class)).setup();
            activity = controller.get();
            idle();
            assertEquals(null, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.vault_selector));
            tap(pick[0]);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            // The result carries the picked row's local id together with its kind.
            assertEquals(KeyPickerActivity.KIND_KEY.equals(pick[1]) ? key : identity, result.getLongExtra(KeyPickerActivity.PICKED_ID_KEY, 0));
            assertEquals(pick[1], result.getStringExtra(KeyPickerActivity.PICKED_KIND_KEY));
            controller.pause().stop().destroy();
        }
        // Both pickers have already been destroyed, so tearDown is left nothing to destroy.
        controller = null;
    }

    /**
     * Reads one column of the row with this id as text; the row is expected to exist.
     */
    private static String column(String table, String column, long id) {
        try (android.database.Cursor c = DataManager.getInstance().getDatabase().getReadableDatabase()
                .query(table, new String[]{column}, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static SharedPreferences prefs() {
        return SessionManager.getInstance().getPreferences();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Without a passphrase the key is written unencrypted; with one it is encrypted, which makes
     * the app ask for the passphrase before sharing.
     */
    private static String privateKey(KeyPair pair, String passphrase) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (passphrase == null) {
            pair.writePrivateKey(out);
        } else {
            pair.writePrivateKey(out, passphrase.getBytes(StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    /**
     * Builds the single-line public key form, the key type and then the base64 blob with no
     * comment, which is the form the app is expected to produce.
     */
    private static String publicKey(KeyPair pair) {
        return pair.getKeyTypeString() + " " + Base64.getEncoder().encodeToString(pair.getPublicKeyBlob());
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // A file that is missing or unreadable gives null, so await keeps polling instead of
            // failing at once.
            return null;
        }
    }

    private void start() {
        // setup runs create, start and resume; the looper is then idled so that work posted during
        // startup completes before any assertion.
        controller = Robolectric.buildActivity(SshNavigationDrawerActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until background work has brought the condition about. */
    private static void await(BooleanSupplier condition) {
        // At most 500 rounds of a 10 ms sleep, about five seconds, before the final check fails
        // the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling after each sleep delivers the results that background threads posted to the
            // main looper.
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private KeychainFragment keychain() {
        return (KeychainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private boolean swipeRefreshing() {
        return ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing();
    }

    private List<View> rowViews() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring at 480 by 4000 and laying out makes the list bind a child for every row these
        // tests store; only laid-out children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        return views;
    }

    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        for (View row : rowViews()) {
            // Item rows contain a title view, while header rows are plain TextViews that are read
            // directly.
            texts.add(row.findViewById(R.id.title) != null ? text(row, R.id.title) : ((TextView) row).getText().toString());
        }
        return texts;
    }

    private View row(String title) {
        for (View row : rowViews()) {
            // Only item rows are searched, so a header with the same text is never returned.
            if (row.findViewById(R.id.title) != null && title.equals(text(row, R.id.title))) {
                return row;
            }
        }
        throw new AssertionError("No row " + title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tap(String title) {
        row(title).performClick();
        idle();
    }

    private void longPress(String title) {
        row(title).performLongClick();
        idle();
    }

    private Menu barMenu() {
        return ((BottomAppBar) activity.findViewById(R.id.bottom_app_bar)).getMenu();
    }

    private void barMenu(int itemId) {
        // Runs the item's action as a tap would and then idles so the result takes effect.
        barMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private void search(String query) {
        MenuItem item = barMenu().findItem(R.id.search);
        // The item is expanded first so its SearchView is present; passing false filters on the
        // changed text without submitting it.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        idle();
    }

    /** Taps "+" and the given row of the sheet. */
    private void add(int rowId) {
        activity.findViewById(R.id.fab).performClick();
        idle();
        sheetRow(ACTIONS, rowId);
    }

    private void share(String keyTitle, int rowId) {
        tap(keyTitle);
        sheetRow(SHARE, rowId);
    }

    private DialogFragment sheet(String tag) {
        // Returns null when no fragment carries the tag, which tests use to check that a sheet is
        // closed or never opened.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void sheetRow(String tag, int rowId) {
        // requireView throws when the sheet has no view, so a missing sheet fails here.
        sheet(tag).requireView().findViewById(rowId).performClick();
        idle();
    }

    private void sheetText(String tag, String rowText) {
        // The sheet's root is read as a flat list of TextView rows matched on their exact text.
        ViewGroup rows = (ViewGroup) sheet(tag).requireView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rowText.equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("No sheet row " + rowText);
    }

    private Intent started() {
        // Consumes the next started intent, so consecutive calls return successive launches and
        // null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static EditKeyData keyData(Intent intent) {
        // The key flows carry their data under sshKeyData.
        return intent.getParcelableExtra("sshKeyData");
    }
}
