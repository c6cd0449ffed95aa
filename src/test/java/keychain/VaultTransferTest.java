package keychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.interactors.PfConflictsInteractor;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.DataManager;
import sshkeys.SshKeyItem;
import vaultcopy.EntityCopier;
import vaultentities.EntityConverter;
import vaultentities.TransferEntity;
import vaultfilter.VaultFilter;
import vaultmenu.MoveResult;
import vaultmove.MoveEntitiesHelper;
import vaulttransfer.ConflictsResult;
import vaulttransfer.VaultTransferMapper;

/** K4 and K12: the vault filter, copy and move to another vault, and the conflicts a move finds. */
@RunWith(RobolectricTestRunner.class)
public class VaultTransferTest implements MoveEntitiesHelper.Callback {

    private static final long VAULT = 5;
    private final DataManager data = DataManager.getInstance();
    private long personalKey;
    private long identity;
    private MoveResult moved;
    private ConflictsResult conflicts;
    private ArrayList<TransferEntity> sourceEntities;

    @Before
    public void setUp() {
        Rows.insert(AppDatabase.VAULTS, "_id", VAULT, "title", "Team", "color_index", 3);
        personalKey = Rows.insert(AppDatabase.SSH_KEYS, "label", "personal");
        Rows.insert(AppDatabase.SSH_CERTIFICATES, "ssh_key_id", personalKey, "material", "cert");
        Rows.insert(AppDatabase.SSH_KEYS, "label", "team", "encrypted_with", VAULT);
        identity = Rows.insert(AppDatabase.IDENTITIES, "title", "me");
    }

    @Test
    public void k4_filterKeepsTheSelectedVault() {
        VaultFilter filter = VaultFilter.Companion.getInstance();
        List<SshKeyItem> keys = data.getSshKeyDBAdapter().getStorageKeysItemListView();
        filter.selectVault(3);
        assertEquals(Arrays.asList("team"), labels(filter.applyToSshKeys(keys)));
        filter.selectVault(VaultFilter.PERSONAL_VAULT);
        assertEquals(Arrays.asList("personal"), labels(filter.applyToSshKeys(keys)));
        assertEquals(1, filter.applyToIdentities(data.getIdentityRepository().getAll()).size());
        filter.selectVault(42);
        assertEquals(VaultFilter.ALL_VAULTS, filter.getSelectedColorIndex());
        assertEquals(2, filter.applyToSshKeys(keys).size());
    }

    @Test
    public void k12_copyLeavesTheOriginalAndCopiesCertificates() {
        EntityCopier.Companion.copy(convert(data.getSshKeyDBAdapter().getItemByLocalId(personalKey)), VAULT, "");
        List<SshKeyItem> keys = data.getSshKeyDBAdapter().getStorageKeysItemListView();
        assertEquals(Arrays.asList("personal", "team", "personal"), labels(keys));
        assertNull(keys.get(0).getEncryptedWith());
        assertEquals(Long.valueOf(VAULT), keys.get(2).getEncryptedWith());
        assertEquals("cert", data.getSshCertificateDBAdapter().getCertificatesBySshKeyId(keys.get(2).getId()).get(0).getMaterial());
        assertEquals(2, data.getSshCertificateDBAdapter().getItemsCountWhichNotDeleted());
    }

    @Test
    public void k12_moveWithoutConflicts() {
        Rows.insert(AppDatabase.HOSTS, "title", "same vault", "ssh_key_id", personalKey, "encrypted_with", VAULT);
        List<TransferEntity> entities = convert(data.getSshKeyDBAdapter().getItemByLocalId(personalKey),
                data.getIdentityDBAdapter().getItemByLocalId(identity));
        MoveEntitiesHelper.Companion.move(entities, VAULT, "", "context_menu", this);
        assertTrue(moved != null && conflicts == null);
        assertEquals(Long.valueOf(VAULT), data.getIdentityDBAdapter().getItemByLocalId(identity).getEncryptedWith());
        assertEquals(Long.valueOf(VAULT), data.getSshCertificateDBAdapter().getCertificatesBySshKeyId(personalKey).get(0).getEncryptedWith());
        assertTrue(EntityConverter.Companion.convert(Arrays.asList(data.getSshKeyDBAdapter().getItemByLocalId(personalKey)), VAULT).isEmpty());
    }

    @Test
    public void k12_hostsLeftBehindAreConflictsAndNothingMoves() {
        long host = Rows.insert(AppDatabase.HOSTS, "title", "web", "ssh_key_id", personalKey);
        Rows.insert(AppDatabase.HOSTS, "title", "db", "identity_id", identity, "encrypted_with", 7);
        List<TransferEntity> entities = convert(data.getSshKeyDBAdapter().getItemByLocalId(personalKey));
        MoveEntitiesHelper.Companion.move(entities, VAULT, "", "context_menu", this);
        assertNull(moved);
        ConflictsArgData[] found = VaultTransferMapper.Companion.toConflictsArgData(conflicts);
        assertEquals(1, found.length);
        assertEquals(host, found[0].hostId);
        assertFalse(new PfConflictsInteractor().hasPfConflicts(found));
        assertEquals(personalKey, VaultTransferMapper.Companion.toSourceEntitiesArgData(sourceEntities)[0].id);
        assertNull(data.getSshKeyDBAdapter().getItemByLocalId(personalKey).getEncryptedWith());

        conflicts = null;
        MoveEntitiesHelper.Companion.move(convert(data.getIdentityDBAdapter().getItemByLocalId(identity)), VAULT, "", "context_menu", this);
        assertTrue(new PfConflictsInteractor().hasPfConflicts(VaultTransferMapper.Companion.toConflictsArgData(conflicts)));
    }

    @Override
    public void onEntitiesMoved(MoveResult result) {
        moved = result;
    }

    @Override
    public void onConflictsFound(ArrayList sourceEntities, ConflictsResult conflictsResult, Long target, String credentialsMode) {
        conflicts = conflictsResult;
        this.sourceEntities = sourceEntities;
    }

    private static List<TransferEntity> convert(SyncableModel... models) {
        return EntityConverter.Companion.convert(Arrays.asList(models), VAULT);
    }

    private static List<String> labels(List<SshKeyItem> keys) {
        List<String> labels = new ArrayList<>();
        for (SshKeyItem key : keys) {
            labels.add(key.getLabel());
        }
        return labels;
    }
}
