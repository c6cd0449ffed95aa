package keychain;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.net.Uri;

import com.server.auditor.ssh.client.app.SessionManager;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.keychain.IdentityActionHandler;
import app.keychain.KeychainListener;
import core.DataManager;
import errors.HostSaveException;
import gp.y0_2;
import keychainactions.SshKeyDeleteHelper;
import keyexport.KeyFileExporter;
import logging.ErrorReporter;
import sshkeys.SshKeyItem;
import tracking.AnalyticsEvents;
import utils.BusProvider;

/** K8, K11, K13: deletion, public key export, attaching a key to a host, sync, and the bus. */
@RunWith(RobolectricTestRunner.class)
public class KeychainDataTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final DataManager data = DataManager.getInstance();
    private final List<AnalyticsEvents.KeychainEntityType> changes = new ArrayList<>();
    private final KeychainListener listener = (reason, type) -> changes.add(type);

    @Test
    public void k11_deleteHelperDeletesQueuedKeysOnCommit() {
        long key = Rows.insert(AppDatabase.SSH_KEYS, "label", "a");
        Rows.insert(AppDatabase.SSH_CERTIFICATES, "ssh_key_id", key);
        Rows.insert(AppDatabase.SSH_KEYS, "label", "b");
        SshKeyDeleteHelper helper = new SshKeyDeleteHelper();
        for (SshKeyItem item : data.getSshKeyDBAdapter().getStorageKeysItemListView()) {
            helper.delete(item, false, listener);
        }
        assertEquals(2, data.getSshKeyDBAdapter().getStorageKeysItemListView().size());
        assertTrue(changes.isEmpty());
        helper.getPendingChanges().commit();
        assertTrue(data.getSshKeyDBAdapter().getStorageKeysItemListView().isEmpty());
        assertEquals(0, data.getSshCertificateDBAdapter().getItemsCountWhichNotDeleted());
        assertNull(data.getSshKeyDBAdapter().getItemByLocalId(key));
        assertEquals(List.of(AnalyticsEvents.KeychainEntityType.SSH_KEY), changes);
    }

    @Test
    public void k11_deleteIdentitiesSkipsEmptySlots() {
        long kept = Rows.insert(AppDatabase.IDENTITIES, "title", "kept");
        long gone = Rows.insert(AppDatabase.IDENTITIES, "title", "gone");
        new IdentityActionHandler(id -> fail()).deleteIdentities(null, new long[]{-1, gone}, listener);
        assertEquals(1, data.getIdentityRepository().getAll().size());
        assertEquals(kept, data.getIdentityRepository().getAll().get(0).getId());
        assertEquals(List.of(AnalyticsEvents.KeychainEntityType.IDENTITY), changes);
    }

    @Test
    public void k13_syncPushesChangesAndTurnsSyncInProgressOff() throws Exception {
        SessionManager session = SessionManager.getInstance();
        session.getPreferences().edit().putBoolean("is_logged_in", true).apply();
        long key = data.getSshKeyApiAdapter().putItem(new SshKeyDBModel("k", "", "", ""));
        Rows.insert(AppDatabase.SSH_KEYS, "label", "deleted", "status", AppDatabase.STATUS_DELETED);
        List<Boolean> states = new ArrayList<>();
        session.getSyncInProgress().observeForever(states::add);
        data.getSyncServiceHelper().startFullSync();
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        } while (states.get(states.size() - 1) && System.currentTimeMillis() < deadline);
        assertEquals(List.of(false, true, false), states);
        assertEquals(1, DatabaseUtils.queryNumEntries(data.getDatabase().getReadableDatabase(), AppDatabase.SSH_KEYS,
                "_id = ? AND status = 0", new String[]{String.valueOf(key)}));
        assertEquals(1, DatabaseUtils.queryNumEntries(data.getDatabase().getReadableDatabase(), AppDatabase.SSH_KEYS));
    }

    @Test
    public void k8_exportWritesThePublicKeyOrFails() throws Exception {
        Uri document = Uri.parse("content://documents/key.pub");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(TermiusApplication.getAppContext().getContentResolver()).registerOutputStream(document, written);
        SshKeyDBModel key = new SshKeyDBModel("key", "", "", KeyDerivationTest.PUB);
        assertEquals("ok", export(key, document));
        assertEquals(KeyDerivationTest.PUB, written.toString());
        assertEquals("failed", export(key, Uri.fromFile(new File(folder.getRoot(), "missing/key.pub"))));
    }

    @Test
    public void k8_attachKeyToHost() throws Exception {
        long host = Rows.insert(AppDatabase.HOSTS, "title", "web");
        long keyId = data.getSshKeyApiAdapter().putItem(new SshKeyDBModel("k", "", KeyDerivationTest.PLAIN, ""));
        Host found = data.getHostRepository().findById(host);
        found.getSafeSshProperties().setSshKey(data.getSshKeyDBAdapter().getItemByLocalId(keyId));
        data.createHostSaver(data.getSyncServiceHelper()).save(found);
        assertEquals(keyId, data.getHostRepository().findById(host).getSafeSshProperties().getSshKey().getIdInDatabase());

        Rows.insert(AppDatabase.HOSTS, "_id", 9, "title", "gone", "status", AppDatabase.STATUS_DELETED);
        assertNull(data.getHostRepository().findById(9));
        try {
            data.createHostSaver(data.getSyncServiceHelper()).save(new Host(9, "gone", null));
            fail();
        } catch (HostSaveException expected) {
            assertNotNull(expected.getMessage());
        }
    }

    @Test
    public void busDeliversToAnnotatedMethodsWhileRegistered() {
        Subscriber subscriber = new Subscriber();
        BusProvider.getInstance().post("before");
        BusProvider.getInstance().register(subscriber);
        BusProvider.getInstance().post("during");
        BusProvider.getInstance().post(1);
        BusProvider.getInstance().unregister(subscriber);
        BusProvider.getInstance().post("after");
        assertEquals(List.of("during"), subscriber.received);
        assertFalse(subscriber.plainCalled);
    }

    public static class Subscriber {
        final List<String> received = new ArrayList<>();
        boolean plainCalled;

        @ar.m_2
        public void onText(String text) {
            received.add(text);
        }

        public void onPlain(String text) {
            plainCalled = true;
        }
    }

    private static String export(SshKeyDBModel key, Uri uri) {
        String[] outcome = new String[1];
        new KeyFileExporter(y0_2.b(), TermiusApplication.getAppContext().getContentResolver(), ErrorReporter.INSTANCE)
                .export(key, uri, new KeyFileExporter.Callback() {
                    @Override
                    public void onFailure() {
                        outcome[0] = "failed";
                    }

                    @Override
                    public void onSuccess() {
                        outcome[0] = "ok";
                    }
                });
        long deadline = System.currentTimeMillis() + 10_000;
        while (outcome[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
        }
        return outcome[0];
    }
}
