package core;

import android.content.Context;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.MultiKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyApiAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.VaultDBAdapter;
import com.server.auditor.ssh.client.database.repositories.HostRepository;
import com.server.auditor.ssh.client.database.repositories.HostSaver;
import com.server.auditor.ssh.client.database.repositories.IdentityRepository;
import com.server.auditor.ssh.client.sync.SyncServer;
import com.server.auditor.ssh.client.sync.SyncServiceHelper;

/**
 * Hands out the app's database and the adapters and repositories over it.
 */
public class DataManager {

    private static DataManager instance;

    private final Context context;
    private final AppDatabase database;
    private final IdentityDBAdapter identityDBAdapter;
    private final SshKeyDBAdapter sshKeyDBAdapter;
    private final SshCertificateDBAdapter sshCertificateDBAdapter;
    private final MultiKeyDBAdapter multiKeyDBAdapter;
    private final VaultDBAdapter vaultDBAdapter;
    private final SshKeyApiAdapter sshKeyApiAdapter;
    private final IdentityRepository identityRepository;
    private final HostRepository hostRepository;
    private final SyncServiceHelper syncServiceHelper;

    private DataManager(Context context) {
        this.context = context;
        database = new AppDatabase(context);
        identityDBAdapter = new IdentityDBAdapter(database);
        sshKeyDBAdapter = new SshKeyDBAdapter(database);
        sshCertificateDBAdapter = new SshCertificateDBAdapter(database);
        multiKeyDBAdapter = new MultiKeyDBAdapter(database);
        vaultDBAdapter = new VaultDBAdapter(database);
        sshKeyApiAdapter = new SshKeyApiAdapter(database);
        identityRepository = new IdentityRepository(database);
        hostRepository = new HostRepository(database, sshKeyDBAdapter);
        syncServiceHelper = new SyncServiceHelper(database, new SyncServer());
    }

    public static synchronized DataManager getInstance() {
        Context appContext = TermiusApplication.getAppContext();
        if (instance == null || instance.context != appContext) {
            if (instance != null) {
                instance.database.close();
            }
            instance = new DataManager(appContext);
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public IdentityDBAdapter getIdentityDBAdapter() {
        return identityDBAdapter;
    }

    public SshKeyDBAdapter getSshKeyDBAdapter() {
        return sshKeyDBAdapter;
    }

    public SshCertificateDBAdapter getSshCertificateDBAdapter() {
        return sshCertificateDBAdapter;
    }

    public MultiKeyDBAdapter getMultiKeyDBAdapter() {
        return multiKeyDBAdapter;
    }

    public VaultDBAdapter getVaultDBAdapter() {
        return vaultDBAdapter;
    }

    public SshKeyApiAdapter getSshKeyApiAdapter() {
        return sshKeyApiAdapter;
    }

    public IdentityRepository getIdentityRepository() {
        return identityRepository;
    }

    public HostRepository getHostRepository() {
        return hostRepository;
    }

    public SyncServiceHelper getSyncServiceHelper() {
        return syncServiceHelper;
    }

    public HostSaver createHostSaver(SyncServiceHelper syncHelper) {
        return new HostSaver(database, syncHelper);
    }
}
