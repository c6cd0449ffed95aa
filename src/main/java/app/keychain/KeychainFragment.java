/*
 * Shows the user's identities, SSH keys and multi-key groups as one sectioned grid, and starts the
 * editors, share actions and add flows for them. Data is loaded from DataManager and narrowed by
 * the shared VaultFilter. It is then filtered by the search text and sorted, and flattened with
 * section headers into the items list that KeychainAdapter renders. A long press starts an action
 * mode whose bottom toolbar offers delete, edit, copy or move to another vault, and
 * select-by-type. The launchers registered in onCreate receive results from the export, flow,
 * conflicts and host-picker screens. selectedKey is set before a share, export or attach action
 * starts and is read again in those callbacks, and reloadData is the single path that rebuilds the
 * list.
 */
package app.keychain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import actionmode.ActionModeManager;

import common.BottomAppBarController;
import common.BottomBarVisibilityEvent;
import common.EmptyStateHelper;
import common.GenerateFido2KeyArgs;
import common.RecyclerViewHelper;

import com.crystalnix.termius.libtermius.Keygen;
import com.crystalnix.termius.libtermius.SshKey;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.SessionManager;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.interactors.BiometricKeyInteractor;
import com.server.auditor.ssh.client.interactors.PfConflictsInteractor;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.HotkeyEvents;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.onboarding.OnboardingActivity;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.EditorVaultSelectorListener;
import com.server.auditor.ssh.client.widget.SwipeRefreshLayoutStyler;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorListener;

import core.AppModule;
import core.DataManager;

import errors.HostSaveException;

import gp.y0_2;

import grid.GridSpacingItemDecoration;
import grid.ItemClickListener;
import grid.SelectableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import keychainactions.BiometricKeyFlowArgs;
import keychainactions.MultiKeyClickListener;
import keychainactions.SshKeyDeleteHelper;

import keyexport.KeyFileExporter;

import keyparsing.KeyTypeDetector;

import keytypes.KeyType;

import kotlin.Unit;

import logging.ErrorReporter;

import screens.TitleProvider;

import sorting.SortMenuController;
import sorting.SortType;

import sshkeyflow.SshKeyFlowArgs;

import sshkeys.KeyImportDialog;
import sshkeys.MultiKeyGroup;
import sshkeys.PassphraseDialog;
import sshkeys.PublicKeyGenerator;
import sshkeys.SshKeyItem;

import tracking.AnalyticsEvents;
import tracking.AnalyticsTracker;

import trackingevents.VaultTransferFinishedEvent;
import trackingevents.VaultTransferStartedEvent;

import trackingmappers.VaultTransferTrackingMapper;

import utils.BusProvider;
import utils.SearchViewHelper;
import utils.SnackbarHelper;
import utils.ThemeUtils;
import utils.VaultSelectorMenuHelper;

import vaultcopy.EntityCopier;

import vaultentities.EntityConverter;

import vaultfilter.VaultFilter;

import vaultmenu.MoveResult;
import vaultmenu.VaultMenuHelper;

import vaultmove.MoveEntitiesHelper;

import vaults.VaultSelection;

import vaulttransfer.ConflictsResult;
import vaulttransfer.VaultTransferMapper;

/**
 * The fragment is its own callback for the action mode, grid clicks, both vault selector sheets
 * and MoveEntitiesHelper. Those sheets and helpers therefore call straight back into the methods
 * below, and the methods share the selection state and selectedKey with them.
 */
public class KeychainFragment extends Fragment implements TitleProvider, ActionMode.Callback, ItemClickListener, KeychainListener, VaultSelectorListener, EditorVaultSelectorListener, MoveEntitiesHelper.Callback {

    /**
     * Static, so every instance compares against the same window, and public, so it can be changed
     * from outside. isClickAllowed compares it with lastClickTimeMs: with 400, a tap 399 ms after
     * the last accepted one is dropped and a tap 401 ms after it passes.
     */
    public static long minClickIntervalMs = 400L;
    private final AnalyticsTracker analytics = AnalyticsTracker.getInstance();
    private final SessionManager settings = SessionManager.getInstance();
    private final RecyclerViewHelper recyclerHelper = new RecyclerViewHelper();
    /**
     * The adapter is built over this same list object in setupRecyclerView, so the list must be
     * cleared and refilled in place and never replaced. Every adapter position used in this class
     * is an index into it, headers included.
     */
    protected List items = new ArrayList<>();
    /**
     * identityItems and sshKeyItems are cleared and refilled by their loaders. multiKeyItems is
     * reassigned by loadMultiKeys. filterItems reads all three to produce the visible items.
     */
    protected List identityItems = new ArrayList<>();
    protected List sshKeyItems = new ArrayList<>();
    protected List multiKeyItems = new ArrayList<>();
    /**
     * isActive() on this manager decides whether a tap selects or opens, what the FAB does, and
     * which bottom toolbar menu is shown.
     */
    protected ActionModeManager selectionManager = new ActionModeManager();
    private final EmptyStateHelper emptyStateHelper = new EmptyStateHelper();
    private final ClipboardHelper clipboardHelper;
    private final VaultFilter listFilter;
    private final IdentityDBAdapter identityAdapter;
    private final SshKeyDBAdapter sshKeyAdapter;
    private final PfConflictsInteractor conflictsChecker;
    private final BiometricKeyInteractor featureAvailability;
    protected RecyclerView recyclerView;
    protected KeychainAdapter adapter;
    /**
     * actionHandler and multiKeyClickListener are injected through setters. Until both are set, a
     * normal tap outside selection mode does nothing.
     */
    private IdentityActionHandler actionHandler;
    private MultiKeyClickListener multiKeyClickListener;
    /**
     * When this listener is non-null the fragment acts as a picker: a tap reports the item instead
     * of opening it, and a long press is refused, so no selection starts.
     */
    protected ItemPickListener itemPickListener;
    private SortMenuController sortController;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    private String identityHeaderTitle;
    private String sshKeysHeaderTitle;
    private String multiKeysHeaderTitle;
    private MenuItemImpl expandedMenuItem;
    /**
     * Kept so that reloadData can reapply the current search after any data change. The collapse
     * listener resets it to an empty string.
     */
    private String searchQuery = "";
    private boolean searchExpanded = false;
    private SearchViewHelper searchView = null;
    /**
     * Set when an action mode starts while search is open. onDestroyActionMode uses it to reopen
     * search with the saved query and then clears it.
     */
    protected Boolean searchWasOpen = false;
    /**
     * replaceWithVaultFragment turns a null value into -1 the first time it runs, and the field
     * keeps -1 afterwards.
     */
    protected Long lockedEncryptedWith;
    /**
     * A fresh UUID is set per transfer in startVaultTransfer. The same value is sent to the
     * conflicts screens and put in the finished event, so the start and finish tracking events
     * share one id.
     */
    private String wizardId = "";
    protected BottomAppBarController toolbarManager = new BottomAppBarController();
    private Toolbar toolbar;
    private SshKeyDeleteHelper itemDeleter;
    private ActivityResultLauncher<Intent> exportKeyLauncher;
    private KeyFileExporter keyFileExporter;
    private EditorVaultSelectorBottomSheet vaultSelectorDialog;
    /**
     * The key behind the current share, copy, export or attach action. It is loaded before the
     * bottom sheet opens and read again in callbacks that run after the user acts.
     * onActionItemClicked resets it on every toolbar tap.
     */
    private SshKeyDBModel selectedKey;
    private ActivityResultLauncher<Intent> flowLauncher;
    private ActivityResultLauncher<Intent> conflictsLauncher;
    private ActivityResultLauncher<Intent> attachHostLauncher;
    private long lastClickTimeMs = 0;

    /**
     * Every dependency is taken from an application singleton when the object is built, before any
     * lifecycle call. DataManager and AppModule must therefore be ready before this fragment is
     * created.
     */
    public KeychainFragment() {
        clipboardHelper = new ClipboardHelper(AppModule.INSTANCE.provideClipboardManager());
        listFilter = VaultFilter.Companion.getInstance();
        identityAdapter = DataManager.getInstance().getIdentityDBAdapter();
        sshKeyAdapter = DataManager.getInstance().getSshKeyDBAdapter();
        conflictsChecker = new PfConflictsInteractor();
        featureAvailability = AppModule.INSTANCE.provideBiometricKeyInteractor();
    }

    /**
     * Items that are not shared are always allowed. Shared items follow canEditSharedItems:
     * isShared=true with no edit rights gives false, and isShared=false gives true whatever the
     * rights.
     */
    private boolean isSharedAllowed(boolean isShared) {
        boolean isAllowed = SessionManager.getInstance().canEditSharedItems();
        if (isShared) {
            return isAllowed;
        } else {
            return true;
        }
    }

    /**
     * Reads selectedKey, so callers must load it first. The last constructor argument tells the
     * sheet whether the user may act on a shared key.
     */
    private void showShareSshKeyModal(boolean isShared) {
        ShareSshKeyBottomSheet bottomSheetDialog = new ShareSshKeyBottomSheet(false, selectedKey.getLabel(), isSharedAllowed(isShared));
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "ShareSshKeyModalActionBottomSheet");

        bottomSheetDialog.setCallback(new ShareSshKeyBottomSheet.Callback() {
            @Override
            public void onShare() {
                bottomSheetDialog.dismiss();
                // Falls back to an empty text if selectedKey has been cleared in the meantime, so
                // the chooser still opens.
                String publicKeyContent = selectedKey != null ? selectedKey.getPublicKey() : "";
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, publicKeyContent);
                // Wrapped in a chooser, so the user picks the receiving app each time.
                startActivity(Intent.createChooser(shareIntent, "Email:"));
                // Ending the selection finishes the action mode, and onDestroyActionMode then
                // restores the normal toolbar and the plus icon.
                selectionManager.finish();
            }

            @Override
            public void onCopy() {
                bottomSheetDialog.dismiss();
                clipboardHelper.copy("public key", selectedKey.getPublicKey());
                selectionManager.finish();
            }

            @Override
            public void onSaveToFile() {
                // The selection stays active here and handleKeyFileExportResult finishes it when
                // the document result comes back.
                bottomSheetDialog.dismiss();
                Intent exportIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                exportIntent.addCategory(Intent.CATEGORY_OPENABLE);
                exportIntent.setTypeAndNormalize("*/*");
                // The suggested file name is the key label plus ".pub": a key labelled "deploy" is
                // offered as "deploy.pub".
                exportIntent.putExtra(Intent.EXTRA_TITLE, selectedKey.getLabel() + ".pub");
                exportKeyLauncher.launch(exportIntent);
            }

            @Override
            public void onAttachToHost() {
                bottomSheetDialog.dismiss();
                // The attach flow receives no key model, only the key's vault. When the key has no
                // vault, -1024 is sent, the same value that getCurrentEncryptedWith reads back as
                // null. The selection stays open until handleHostSelectionResult ends it.
                Intent hostSelectorIntent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
                hostSelectorIntent.putExtra("sshKeyModel", (Parcelable) null);
                if (selectedKey != null) {
                    Long keyEncryptedWith = selectedKey.getEncryptedWith();
                    hostSelectorIntent.putExtra(
                            "sshKeyEncryptedWith",
                            keyEncryptedWith == null ? Long.valueOf(-1024L) : keyEncryptedWith
                    );
                }
                hostSelectorIntent.setAction("keyAttachFlow");
                attachHostLauncher.launch(hostSelectorIntent);
            }

            @Override
            public void onExport() {
                bottomSheetDialog.dismiss();
                // openSshKeyExportFlow reads selectedKey, so it runs before the selection is
                // finished.
                openSshKeyExportFlow();
                selectionManager.finish();
            }
        });
    }

    /**
     * Two nulls count as equal, so two items that both have no vault are treated as being in the
     * same place.
     */
    private boolean areEncryptedWithEqual(Long firstEncryptedWith, Long targetEncryptedWith) {
        return Objects.equals(firstEncryptedWith, targetEncryptedWith);
    }

    private void showUnknownKeyFormatError() {
        new mb.b_2(getActivity())
                .setMessage(R.string.unable_to_share_public_key_of_unknown_key_format)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private static void triggerFullSync() {
        DataManager.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * The sheet is kept in a field so that dismissVaultSelector and onEntitiesMoved can close it
     * later from their callbacks.
     */
    private void showVaultSelector(Long encryptedWith, String fromTag) {
        vaultSelectorDialog = new EditorVaultSelectorBottomSheet(
                VaultTransferMapper.Companion.createSelectorArgs(encryptedWith, fromTag),
                false,
                this
        );
        vaultSelectorDialog.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    private void onFloatingButtonClicked(View view) {
        handleFloatingAction();
    }

    /**
     * Started with startActivity rather than a launcher, so this fragment receives no result from
     * the export flow.
     */
    private void openSshKeyExportFlow() {
        Intent exportFlowIntent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        exportFlowIntent.setAction("keyExportFlow");
        exportFlowIntent.putExtra("sshKeyModel", selectedKey);
        startActivity(exportFlowIntent);
    }

    /**
     * Polled by toolbarManager. && binds before ||, so the FAB hides while search is open, or
     * during selection unless exactly one key item of type 1 or 3 is selected. For example, one
     * identity selected hides it, while one type-1 key keeps it visible as the send button.
     */
    private Boolean isFabHidden() {
        List positions = adapter.getSelectedPositions();
        int positionCount = positions.size();
        boolean singleKey = false;
        if (positionCount == 1) {
            KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get((Integer) positions.get(0));
            singleKey = (listItem.getType() == 1 || listItem.getType() == 3);
        }
        // The selection check only matters while the action mode is active.
        return searchExpanded || selectionManager.isActive() && !singleKey;
    }

    /**
     * Needs a non-empty selection, because it reads element 0. The sheet opens preselected on the
     * first item's vault only when every selected item shares it. For example, two items in vault
     * 5 preselect 5, while items in 5 and null pass -1.
     */
    private void openCopyOrMoveSelector(List selectedPositions, String fromTag) {
        Long firstEncryptedWith = getEncryptedWithOf(
                (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0))
        );
        if (isSingleItemSelected()) {
            showVaultSelector(firstEncryptedWith, fromTag);
        } else {
            showVaultSelector(
                    allHaveEncryptedWith(selectedPositions, firstEncryptedWith)
                            ? firstEncryptedWith
                            : Long.valueOf(-1L),
                    fromTag
            );
        }
    }

    /**
     * Given to toolbarManager as the hide-on-scroll provider, so scrolling never hides the FAB.
     */
    private static Boolean alwaysFalse(Boolean ignored) {
        return false;
    }

    /**
     * The custom overflow entry only makes sense with something inside it. It is hidden when none
     * of its submenu items are visible after onPrepareActionMode has toggled them.
     */
    private void updateOverflowItemVisibility(Menu menu) {
        MenuItem overflowItem = menu.findItem(R.id.custom_overflow_item);
        if (overflowItem == null) {
            return;
        }

        Menu subMenu = overflowItem.getSubMenu();
        if (subMenu == null) {
            return;
        }

        overflowItem.setVisible(subMenu.hasVisibleItems());
    }

    /**
     * Returns Unit because it is handed to a Kotlin helper as a function value.
     */
    private Unit onVaultSelectorRequested() {
        showVaultSelectorSheet();
        return Unit.INSTANCE;
    }

    /**
     * Only ever stops the spinner: the swipe gesture starts it. A true value leaves it alone, and
     * false or null stops it when the sync observer reports.
     */
    private void setRefreshingState(Boolean refreshing) {
        if (refreshing != null && refreshing) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The derived public key is stored only on the in-memory selectedKey, not saved here. An empty
     * result means the private key could not be read, and the format error dialog is shown instead
     * of the share sheet.
     */
    private Unit onPublicKeyGenerated(KeychainAdapter.Item listItem, SshKey generatedKey) {
        selectedKey.setPublicKey(generatedKey.getPublicKey());
        if (!TextUtils.isEmpty(generatedKey.getPublicKey())) {
            showShareSshKeyModal(listItem.sshKey.isShared());
        } else {
            showUnknownKeyFormatError();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case-insensitive, with a null label treated as an empty string. A pair with a null item
     * compares as equal and keeps its order, because Collections.sort is stable.
     */
    private static int compareSshKeysByName(SshKeyItem left, SshKeyItem right) {
        if (left != null && right != null) {
            return Objects.toString(left.getLabel(), "").compareToIgnoreCase(Objects.toString(right.getLabel(), ""));
        } else {
            return 0;
        }
    }

    /**
     * The arguments are reversed, so higher ids come first: ids 3 and 7 sort as 7, 3.
     */
    private static int compareIdentitiesByDate(Identity left, Identity right) {
        if (left != null && right != null) {
            return Long.valueOf(right.getId()).compareTo(left.getId());
        } else {
            return 0;
        }
    }

    // Ignores taps that follow the previous accepted one within minClickIntervalMs
    private boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTimeMs > minClickIntervalMs;
        if (allowed) {
            lastClickTimeMs = now;
        }
        return allowed;
    }

    /**
     * Like compareIdentitiesByDate: the reversed comparison puts the highest key id first.
     */
    private static int compareSshKeysByDate(SshKeyItem left, SshKeyItem right) {
        if (left != null && right != null) {
            return Integer.valueOf(right.getId()).compareTo(left.getId());
        } else {
            return 0;
        }
    }

    /**
     * Only types 0 and 1 are turned into identifiers, and any other selected type is skipped. A
     * row that no longer exists in the database is also dropped, so the list can be shorter than
     * the selection, or empty.
     */
    private List getSelectedEntityIdentifiers() {
        List selectedIdentifiers = new ArrayList<>();

        for (Integer position : (List<Integer>) adapter.getSelectedPositions()) {
            KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get(position);
            if (listItem.getType() == 0) {
                long localId = listItem.identity.getId();
                IdentityDBModel identityModel =
                        identityAdapter.getItemByLocalId(localId);
                if (identityModel != null) {
                    selectedIdentifiers.add(
                            new TypedEntityIdentifier(
                                    identityModel.getIdInDatabase(),
                                    identityModel.getClass()
                            )
                    );
                }
            } else if (listItem.getType() == 1) {
                long localId = listItem.sshKey.getId();
                SshKeyDBModel keyModel =
                        sshKeyAdapter.getItemByLocalId(localId);
                if (keyModel != null) {
                    selectedIdentifiers.add(
                            new TypedEntityIdentifier(
                                    keyModel.getIdInDatabase(),
                                    keyModel.getClass()
                            )
                    );
                }
            }
        }

        return selectedIdentifiers;
    }

    private static int compareIdentitiesByName(Identity left, Identity right) {
        if (left != null && right != null) {
            return Objects.toString(left.getTitle(), "").compareToIgnoreCase(Objects.toString(right.getTitle(), ""));
        } else {
            return 0;
        }
    }

    /**
     * Unlike getSelectedEntityIdentifiers, this branches on which field is filled rather than on
     * the type. Every key item, type 3 included, is therefore returned, while headers and
     * multi-key groups add nothing.
     */
    private List getSelectedDbModels(List selectedPositions) {
        List selectedModels = new ArrayList<>();

        for (Integer position : (List<Integer>) selectedPositions) {
            KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get(position);

            if (listItem.identity != null) {
                long identityId = listItem.identity.getId();
                IdentityDBModel identityModel = identityAdapter.getItemByLocalId(identityId);
                if (identityModel != null) {
                    selectedModels.add(identityModel);
                }
            } else if (listItem.sshKey != null) {
                long keyId = listItem.sshKey.getId();
                SshKeyDBModel keyModel = sshKeyAdapter.getItemByLocalId(keyId);
                if (keyModel != null) {
                    selectedModels.add(keyModel);
                }
            }
        }

        return selectedModels;
    }

    /**
     * The generated group id goes both into the flow arguments and, in the caller, into the
     * started-tracking event. The picker flag from this fragment's arguments is forwarded, and
     * false is sent when there are no arguments.
     */
    private void openFido2KeyGeneration(String sshKeyGroupId) {
        Intent fido2FlowIntent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        fido2FlowIntent.setAction("GENERATE_FIDO2_KEY_FLOW");
        fido2FlowIntent.putExtras(new GenerateFido2KeyArgs.Builder(sshKeyGroupId).build().toBundle());
        Bundle arguments = getArguments();
        fido2FlowIntent.putExtra(
                "is_from_key_picker",
                (arguments == null ? new Bundle() : arguments).getBoolean("is_from_key_picker", false)
        );
        flowLauncher.launch(fido2FlowIntent);
    }

    /**
     * The result comes back through conflictsLauncher to handleRefreshResult. wizardId links this
     * screen to the transfer tracking already started.
     */
    private void openOrdinaryConflictsScreen(
            long encryptedWith,
            String fromTag,
            ConflictsArgData[] conflictsArgData,
            SourceEntitiesArgData[] sourceEntitiesArgData
    ) {
        Intent conflictsIntent = new Intent(requireActivity(), NavigationRouterActivity.class);
        conflictsIntent.setAction("showOrdinaryConflictsScreen");
        conflictsIntent.putExtra("sourceData", sourceEntitiesArgData);
        conflictsIntent.putExtra("conflictsData", conflictsArgData);
        conflictsIntent.putExtra("targetEncryptedWith", encryptedWith);
        conflictsIntent.putExtra("credentialsMode", fromTag);
        conflictsIntent.putExtra("targetDragAndDropIdArg", -1L);
        conflictsIntent.putExtra("wizardId", wizardId);
        conflictsIntent.putExtra("wayToMove", "context_menu");
        conflictsLauncher.launch(conflictsIntent);
    }

    /**
     * Every -1 slot is skipped, because deleteSelectedItems writes -1 for entries that are not
     * keys. A shared key the user may not edit shows an alert and is left alone. The pending
     * changes are committed once after the loop. The whole call is a no-op until
     * setDeleteController has run.
     */
    private void removeItemsByPositions(long[] positions) {
        if (itemDeleter == null) {
            return;
        }
        if (positions != null) {
            for (long position : positions) {
                if (position == -1) {
                    continue;
                }
                // The positions index the current items list, so this must run before reloadData
                // rebuilds it.
                KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get((int) position);
                SshKeyItem sshKey = listItem.sshKey;
                if (sshKey.isShared() && !SessionManager.getInstance().canEditSharedItems()) {
                    new mb.b_2(getActivity()).setMessage(R.string.delete_shared_item_alert_message).setPositiveButton(R.string.ok, null).show();
                } else {
                    itemDeleter.delete(sshKey, false, this);
                }
            }
            itemDeleter.getPendingChanges().commit();
        }
    }

    private void openPfConflictsScreen(
            long encryptedWithOfTarget,
            String fromTag,
            ConflictsArgData[] conflictsArgData,
            SourceEntitiesArgData[] sourceEntitiesArgData
    ) {
        Intent conflictsIntent = new Intent(requireActivity(), NavigationRouterActivity.class);
        conflictsIntent.setAction("showPFConflictsScreen");
        // Unlike the ordinary screen, this one also receives the resolve-method extra set to "No
        // conflicts". All other extras match openOrdinaryConflictsScreen.
        conflictsIntent.putExtra(
                "ordinaryConflictsResolveMethod",
                "No conflicts"
        );
        conflictsIntent.putExtra("sourceData", sourceEntitiesArgData);
        conflictsIntent.putExtra("conflictsData", conflictsArgData);
        conflictsIntent.putExtra("targetEncryptedWith", encryptedWithOfTarget);
        conflictsIntent.putExtra("credentialsMode", fromTag);
        conflictsIntent.putExtra("targetDragAndDropIdArg", -1L);
        conflictsIntent.putExtra("wizardId", wizardId);
        conflictsIntent.putExtra("wayToMove", "context_menu");
        conflictsLauncher.launch(conflictsIntent);
    }

    /**
     * Stores the query first, so that a later reloadData reapplies the same search.
     */
    private void applySearchQuery(String query) {
        searchQuery = query;
        filterItems(query);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * One session id is used both for the started event and for the destination, so tracking and
     * the flow refer to the same session.
     */
    private void startSetupTeamVaultFlow(List entityIdentifiers, AnalyticsEvents.TeamVaultSetupSource sourcePlace) {
        String loginFlowSessionId = UUID.randomUUID().toString();
        analytics.trackTeamVaultSetupStarted(sourcePlace, loginFlowSessionId);
        NavigationPopUpWhenLargeActivity.NavigationDestination destination =
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                                entityIdentifiers,
                                loginFlowSessionId
                        )
                );
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(), destination);
    }

    private void openBiometricKeyById(int itemId) {
        openBiometricKeyEditFlow(DataManager.getInstance().getSshKeyDBAdapter().getItemByLocalId(itemId));
    }

    private boolean handleActionItemClick(MenuItem item) {
        return onActionItemClicked(selectionManager.getActionMode(), item);
    }

    /**
     * Assumes the local id still exists, since the key model is read without a null check. Only
     * the first linked certificate's material is passed on, and an empty string is passed when
     * there is none.
     */
    private void openSshKeyEditById(int itemId) {
        DataManager dataManager = DataManager.getInstance();
        SshKeyDBModel selectedSshKey = dataManager.getSshKeyDBAdapter().getItemByLocalId(itemId);
        List certificatesBySshKeyId =
                dataManager.getSshCertificateDBAdapter().getCertificatesBySshKeyId(selectedSshKey.getIdInDatabase());
        String certificateMaterial = !certificatesBySshKeyId.isEmpty()
                ? ((SshCertificateDBModel) certificatesBySshKeyId.get(0)).getMaterial()
                : "";
        Intent sshKeyFlowIntent = new Intent(getActivity(), FragmentNavigationContainerActivity.class);
        sshKeyFlowIntent.setAction("sshKeyFlow");
        String flowId = UUID.randomUUID().toString();
        EditKeyData sshKeyData = new EditKeyData(
                selectedSshKey,
                "edit_key_action",
                certificateMaterial,
                itemId
        );
        sshKeyFlowIntent.putExtras(
                new SshKeyFlowArgs.Builder(sshKeyData, flowId).build().toBundle()
        );
        startActivity(sshKeyFlowIntent);
    }

    /**
     * Builds two arrays of the same length as the selection, with -1 marking a slot of the other
     * kind. For example, positions [1 (identity id 42), 4 (key)] give identityIds [42, -1] and
     * sshKeyPositions [-1, 4]. Multi-key rows stay -1 in both, and the zero animation duration
     * stops rows animating during the bulk change.
     */
    public void deleteSelectedItems() {
        List selectedPositions = adapter.getSelectedPositions();
        if (selectedPositions.isEmpty()) {
            return;
        }
        adapter.setAnimationDuration(0);
        long[] identityIds = new long[selectedPositions.size()];
        long[] sshKeyPositions = new long[selectedPositions.size()];

        for (int i = 0; i < selectedPositions.size(); i++) {
            identityIds[i] = -1L;
            sshKeyPositions[i] = -1L;
            int position = (Integer) selectedPositions.get(i);
            if (((KeychainAdapter.Item) items.get(position)).getType() == 0) {
                identityIds[i] = ((KeychainAdapter.Item) items.get(position)).identity.getId();
            } else if (((KeychainAdapter.Item) items.get(position)).getType() == 1
                    || ((KeychainAdapter.Item) items.get(position)).getType() == 3) {
                sshKeyPositions[i] = position;
            }
        }

        // Keys are removed through item positions, so they must go before reloadData rebuilds the
        // list, while identities are passed by id.
        removeItemsByPositions(sshKeyPositions);
        actionHandler.deleteIdentities(getActivity(), identityIds, this);
        reloadData();
    }

    @Override
    public void onVaultFilterChanged(int colorIndex) {
        listFilter.selectVault(colorIndex);
        reloadData();
    }

    @Override
    public void onKeychainEntitiesChanged(AnalyticsEvents.KeychainAction keychainReason, AnalyticsEvents.KeychainEntityType entityType) {
        trackKeychainCounts(keychainReason, entityType);
    }

    /**
     * The tracking source depends on the selection. With nothing selected it is VAULT_PICKER and
     * no context-menu event is sent. One key gives CONTEXT_KEYCHAIN with entity SSH_KEY, and two
     * or more give the multiselect values. The identifiers are collected before finish() clears
     * the selection.
     */
    @Override
    public void onSetupTeamVault() {
        AnalyticsEvents.TeamVaultSetupSource sourcePlace = AnalyticsEvents.TeamVaultSetupSource.VAULT_PICKER;
        List entityIdentifiers = getSelectedEntityIdentifiers();
        if (!entityIdentifiers.isEmpty()) {
            sourcePlace = AnalyticsEvents.TeamVaultSetupSource.CONTEXT_MULTISELECT_KEYCHAIN;
            AnalyticsEvents.ContextMenuSource menuSource = AnalyticsEvents.ContextMenuSource.KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU;
            AnalyticsEvents.ContextMenuEntity menuEntity = AnalyticsEvents.ContextMenuEntity.KEYCHAIN_MULTIMINUSSELECT;
            if (entityIdentifiers.size() == 1) {
                TypedEntityIdentifier identifier = (TypedEntityIdentifier) entityIdentifiers.get(0);
                sourcePlace = AnalyticsEvents.TeamVaultSetupSource.CONTEXT_KEYCHAIN;
                menuSource = AnalyticsEvents.ContextMenuSource.KEYCHAIN_CONTEXT_MENU;
                if (identifier.getType() == SshKeyDBModel.class) {
                    menuEntity = AnalyticsEvents.ContextMenuEntity.SSH_KEY;
                } else if (identifier.getType() == IdentityDBModel.class) {
                    menuEntity = AnalyticsEvents.ContextMenuEntity.IDENTITY;
                }
            }
            analytics.trackContextMenuOpened(menuSource, menuEntity);
        }
        selectionManager.finish();
        startSetupTeamVaultFlow(entityIdentifiers, sourcePlace);
    }

    /**
     * The editor sheet is closed first, so the conflicts screen is not started on top of it.
     */
    @Override
    public void onConflictsFound(ArrayList sourceEntities, ConflictsResult conflictsResult, Long encryptedWithOfTarget, String fromTag) {
        dismissVaultSelector();
        openConflictsScreen(sourceEntities, conflictsResult, encryptedWithOfTarget, fromTag);
    }

    /**
     * Type 2 rows never join a selection. When the adapter refuses the toggle nothing changes. If
     * the last item is deselected the action mode finishes, which runs onDestroyActionMode;
     * otherwise invalidate reruns onPrepareActionMode to update the title and menu.
     */
    private void toggleItemSelection(KeychainAdapter.Item listItem, int position, SelectableItem clickTracker) {
        if (listItem.getType() != 2) {
            adapter.setAnimationDuration(300);
            if (!adapter.toggleSelection(position)) {
                return;
            }

            clickTracker.update(adapter.isSelected(position), adapter.isInSelectionMode());
            if (adapter.getSelectedCount() == 0) {
                selectionManager.getActionMode().finish();
            } else {
                selectionManager.getActionMode().invalidate();
            }
        }
    }

    /**
     * The query is lowercased with Locale.ENGLISH, so matching does not change with the device
     * language. The empty state is checked after the rebuild, so headers count toward the size.
     */
    private void filterItems(String query) {
        String normalizedQuery = query.toLowerCase(Locale.ENGLISH);
        List filteredIdentities = filterIdentities(normalizedQuery);
        List filteredSshKeys = filterSshKeys(normalizedQuery);
        List filteredMultiKeys = filterMultiKeys(normalizedQuery);
        sortAndRebuild(filteredIdentities, filteredSshKeys, filteredMultiKeys);
        emptyStateHelper.update(items.size() == 0, query);
    }

    private void showExportFailedToast() {
        SnackbarHelper.Companion
                .make(requireActivity(), requireView(), R.string.toast_export_failed, Snackbar.LENGTH_SHORT)
                .show();
    }

    private void showExportSuccessToast() {
        SnackbarHelper.Companion
                .make(requireActivity(), requireView(), R.string.toast_export_sucsses, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Reloads the full key from the database, because the list item does not carry the key
     * material. Only one of the PuTTY and OpenSSH encryption checks runs, depending on the
     * detected format, so at most one of the two flags can be true.
     */
    private void handlePublicKeyShare(KeychainAdapter.Item listItem) {
        long keyId = listItem.sshKey.getId();
        selectedKey = DataManager.getInstance().getSshKeyDBAdapter().getItemByLocalId(keyId);

        String publicKey = selectedKey.getPublicKey();
        String privateKey = selectedKey.getPrivateKey();
        boolean hasPublicKey = !TextUtils.isEmpty(publicKey);

        boolean hasPassphrase = !TextUtils.isEmpty(selectedKey.getPassphrase());
        boolean isPuttyKey = Keygen.checkPrivateKeyIsPuttyKey(privateKey);
        boolean isEncryptedPuttyKey = false;
        boolean isEncryptedOpenSshKey = false;

        if (isPuttyKey) {
            isEncryptedPuttyKey = Keygen.checkPuttyKeyIsEncrypted(privateKey);
        } else {
            isEncryptedOpenSshKey = Keygen.checkPrivateKeyEncrypted(privateKey);
        }

        // Asks for a passphrase only when there is no stored public key, no saved passphrase, and
        // the private key is encrypted. In that case the public key cannot be derived without the
        // user's input.
        boolean needsUnlock = !hasPublicKey && !hasPassphrase
                && (isEncryptedOpenSshKey || isEncryptedPuttyKey);

        if (needsUnlock) {
            unlockAndSharePrivateKey();
        } else if (hasPublicKey) {
            showShareSshKeyModal(listItem.sshKey.isShared());
        } else {
            if (isEncryptedOpenSshKey || isEncryptedPuttyKey) {
                return;
            }

            // Reached when there is no public key and the key is not encrypted, so an empty
            // passphrase is enough to derive it. The result arrives in onPublicKeyGenerated.
            PublicKeyGenerator keygen = new PublicKeyGenerator();
            keygen.generate(privateKey, "", (generatedKey) -> onPublicKeyGenerated(listItem, generatedKey));
        }
    }

    private void startBiometricKeyGeneration() {
        // The tracked place follows isPickerMode, so a subclass in picker mode reports KEY_PICKER.
        AnalyticsEvents.KeychainPlace currentPlace = isPickerMode() ? AnalyticsEvents.KeychainPlace.KEY_PICKER : AnalyticsEvents.KeychainPlace.KEYCHAIN;
        AnalyticsTracker.getInstance().trackKeyAddMethod(AnalyticsEvents.KeyAddMethod.GENERATE, currentPlace, AnalyticsEvents.KeychainEntityType.BIOMETRIC_KEY);

        Intent generationIntent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        generationIntent.setAction("biometricKeyGenerationFlow");
        Bundle currentArguments = getArguments();
        if (currentArguments == null) {
            currentArguments = new Bundle();
        }
        generationIntent.putExtra(
                "is_from_key_picker",
                currentArguments.getBoolean("is_from_key_picker", false)
        );

        flowLauncher.launch(generationIntent);
    }

    /**
     * An identity takes priority over a key. Headers and multi-key rows give null, which cannot be
     * told apart from an item with no vault.
     */
    private Long getEncryptedWithOf(KeychainAdapter.Item listItem) {
        if (listItem.identity != null) {
            return listItem.identity.getEncryptedWith();
        }
        if (listItem.sshKey != null) {
            return listItem.sshKey.getEncryptedWith();
        }
        return null;
    }

    /**
     * Unlike openSshKeyEditById, the edit data gets an empty action string and the database id
     * cast to int. The flow runs through flowLauncher, so its result reaches onFlowResult.
     */
    private void openBiometricKeyEditFlow(SshKeyDBModel selectedSshKey) {
        SshCertificateDBAdapter certificateAdapter = DataManager.getInstance().getSshCertificateDBAdapter();
        List certificatesBySshKeyId =
                certificateAdapter.getCertificatesBySshKeyId(selectedSshKey.getIdInDatabase());
        String certificateMaterial = !certificatesBySshKeyId.isEmpty()
                ? ((SshCertificateDBModel) certificatesBySshKeyId.get(0)).getMaterial()
                : "";
        Intent editFlowIntent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        editFlowIntent.setAction("biometricKeyFlow");
        EditKeyData sshKeyData = new EditKeyData(
                selectedSshKey,
                "",
                certificateMaterial,
                (int) selectedSshKey.getIdInDatabase()
        );
        editFlowIntent.putExtras(
                new BiometricKeyFlowArgs.Builder(sshKeyData).build().toBundle()
        );
        Bundle currentArguments = getArguments();
        editFlowIntent.putExtra(
                "is_from_key_picker",
                (currentArguments == null ? new Bundle() : currentArguments).getBoolean("is_from_key_picker", false)
        );
        flowLauncher.launch(editFlowIntent);
    }

    private void startSshKeyGeneration() {
        Intent generationIntent = new Intent(getActivity(), FragmentNavigationContainerActivity.class);
        Bundle currentArguments = getArguments();
        if (currentArguments == null) {
            currentArguments = new Bundle();
        }
        boolean isFromKeyPicker =
                currentArguments.getBoolean("is_from_key_picker", false);
        boolean hasEncryptedWith =
                currentArguments.containsKey("current_encrypted_with");

        generationIntent.putExtra(
                "is_from_key_picker",
                isFromKeyPicker
        );
        // The vault is forwarded only when the caller's arguments contain it. The -1024 default is
        // never used, because the key's presence was just checked.
        if (hasEncryptedWith) {
            generationIntent.putExtra(
                    "current_encrypted_with",
                    currentArguments.getLong(
                            "current_encrypted_with",
                            -1024L
                    )
            );
        }

        generationIntent.setAction("sshKeyGenerationFlow");
        flowLauncher.launch(generationIntent);
    }

    /**
     * The boolean passed to show marks the certificate import, and showSshKeyImportDialog passes
     * false for keys.
     */
    private void showSshCertificateImportDialog() {
        new KeyImportDialog(getActivity(), this).show(true);
    }

    private void showSshKeyImportDialog() {
        new KeyImportDialog(getActivity(), this).show(false);
    }

    private void showAddSshCertificateModal() {
        AnalyticsEvents.KeychainPlace currentPlace = isPickerMode() ? AnalyticsEvents.KeychainPlace.KEY_PICKER : AnalyticsEvents.KeychainPlace.KEYCHAIN;
        AddSshCertificateBottomSheet bottomSheetDialog = new AddSshCertificateBottomSheet();
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "AddSshCertificateModalActionBottomSheet");

        bottomSheetDialog.setCallback(new AddSshCertificateBottomSheet.Callback() {
            @Override
            public void onPaste() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackKeyAddMethod(AnalyticsEvents.KeyAddMethod.PASTE, currentPlace, AnalyticsEvents.KeychainEntityType.SSH_CERTIFICATE);
                // Whatever the clipboard holds is passed on as certificate material, with no check
                // here.
                String pastedCertificate = clipboardHelper.paste();
                openPastedCertificateFlow(pastedCertificate);
            }

            @Override
            public void onImport() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackKeyAddMethod(AnalyticsEvents.KeyAddMethod.IMPORT, currentPlace, AnalyticsEvents.KeychainEntityType.SSH_CERTIFICATE);
                showSshCertificateImportDialog();
            }
        });
    }

    /**
     * Read from preferences on every rebuild, so a change made through the sort menu applies on
     * the next reloadData. A stored name that is not a SortType constant makes Enum.valueOf throw
     * IllegalArgumentException.
     */
    private SortType getIdentitySortType() {
        return SortType.valueOf(
                SessionManager.getInstance()
                        .getPreferences()
                        .getString("identity_sort_type", SortMenuController.DEFAULT_SORT_TYPE.name())
        );
    }

    private void showAddSshKeyModal() {
        AnalyticsEvents.KeychainPlace currentPlace = isPickerMode() ? AnalyticsEvents.KeychainPlace.KEY_PICKER : AnalyticsEvents.KeychainPlace.KEYCHAIN;
        final AddSshKeyBottomSheet bottomSheetDialog = new AddSshKeyBottomSheet();
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "AddSshKeyModalActionBottomSheet");

        bottomSheetDialog.setCallback(new AddSshKeyBottomSheet.Callback() {
            @Override
            public void onPaste() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackKeyAddMethod(AnalyticsEvents.KeyAddMethod.PASTE, currentPlace, AnalyticsEvents.KeychainEntityType.SSH_KEY);
                String pastedKey = clipboardHelper.paste();
                openPastedKeyFlow(pastedKey);
            }

            @Override
            public void onGenerate() {
                AnalyticsTracker.getInstance().trackKeyAddMethod(AnalyticsEvents.KeyAddMethod.GENERATE, currentPlace, AnalyticsEvents.KeychainEntityType.SSH_KEY);
                bottomSheetDialog.dismiss();
                startSshKeyGeneration();
            }

            @Override
            public void onImport() {
                AnalyticsTracker.getInstance().trackKeyAddMethod(AnalyticsEvents.KeyAddMethod.IMPORT, currentPlace, AnalyticsEvents.KeychainEntityType.SSH_KEY);
                bottomSheetDialog.dismiss();
                showSshKeyImportDialog();
            }
        });
    }

    /**
     * The flow starts from an empty key model and id 0, carrying only the pasted certificate
     * material and the paste_certificate_action marker.
     */
    private void openPastedCertificateFlow(String certificateMaterial) {
        Intent flowIntent = new Intent(getActivity(), FragmentNavigationContainerActivity.class);
        Bundle currentArguments = getArguments();
        if (currentArguments == null) {
            currentArguments = new Bundle();
        }
        String flowId = UUID.randomUUID().toString();
        EditKeyData sshKeyData = new EditKeyData(
                new SshKeyDBModel("", "", "", ""),
                "paste_certificate_action",
                certificateMaterial,
                0
        );
        flowIntent.setAction("sshKeyFlow");
        flowIntent.putExtras(
                new SshKeyFlowArgs.Builder(sshKeyData, flowId).build().toBundle()
        );
        flowIntent.putExtra(
                "is_from_key_picker",
                currentArguments.getBoolean("is_from_key_picker", false)
        );
        if (currentArguments.containsKey("current_encrypted_with")) {
            flowIntent.putExtra(
                    "current_encrypted_with",
                    currentArguments.getLong("current_encrypted_with", -1024L)
            );
        }
        flowLauncher.launch(flowIntent);
    }

    /**
     * The public key is derived only for a valid, unencrypted key. A PuTTY key is converted first
     * and yields "" if the conversion returns null. An invalid or encrypted paste goes on with an
     * empty public key for the flow to handle.
     */
    private void openPastedKeyFlow(String privateKey) {
        String derivedPublicKey = "";
        if (Keygen.validatePrivateKeyFormat(privateKey)) {
            if (!Keygen.checkPrivateKeyEncrypted(privateKey)) {
                if (!Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                    derivedPublicKey = Keygen.generatePublicFromPrivate(privateKey, "");
                } else {
                    SshKey generatedPuttyKey = Keygen.generateSshKeyFromPuttyKey(
                            privateKey,
                            "",
                            Keygen.checkPuttyKeyIsEncrypted(privateKey)
                    );
                    derivedPublicKey = generatedPuttyKey != null ? generatedPuttyKey.getPublicKey() : "";
                }
            }
        }

        Bundle currentArguments = getArguments();
        if (currentArguments == null) {
            currentArguments = new Bundle();
        }
        Intent flowIntent = new Intent(getActivity(), FragmentNavigationContainerActivity.class);
        flowIntent.setAction("sshKeyFlow");
        flowIntent.putExtra(
                "is_from_key_picker",
                currentArguments.getBoolean("is_from_key_picker", false)
        );
        if (currentArguments.containsKey("current_encrypted_with")) {
            flowIntent.putExtra(
                    "current_encrypted_with",
                    currentArguments.getLong("current_encrypted_with", -1024L)
            );
        }

        // The pasted text is stored as the private key with an empty label. Id 0 in the edit data
        // marks it as a key that is not saved yet.
        SshKeyDBModel newKey = new SshKeyDBModel("", "", privateKey, derivedPublicKey);
        EditKeyData sshKeyData = new EditKeyData(
                newKey,
                "paste_key_action",
                "",
                0
        );
        String flowId = UUID.randomUUID().toString();
        flowIntent.putExtras(
                new SshKeyFlowArgs.Builder(sshKeyData, flowId).build().toBundle()
        );
        flowLauncher.launch(flowIntent);
    }

    /**
     * A null target vault is sent as -1L. Which screen opens depends only on whether
     * conflictsChecker finds a PF conflict among the mapped conflicts.
     */
    private void openConflictsScreen(
            ArrayList sourceEntities,
            ConflictsResult conflictsResult,
            Long encryptedWithOfTarget,
            String fromTag
    ) {
        ConflictsArgData[] conflictsArgData = VaultTransferMapper.Companion.toConflictsArgData(conflictsResult);
        boolean hasPfConflict = conflictsChecker.hasPfConflicts(conflictsArgData);
        long targetEncryptedWith = encryptedWithOfTarget == null
                ? -1L
                : encryptedWithOfTarget;
        SourceEntitiesArgData[] sourceEntitiesArgData = VaultTransferMapper.Companion.toSourceEntitiesArgData(sourceEntities);
        if (hasPfConflict) {
            openPfConflictsScreen(
                    targetEncryptedWith,
                    fromTag,
                    conflictsArgData,
                    sourceEntitiesArgData
            );
        } else {
            openOrdinaryConflictsScreen(
                    targetEncryptedWith,
                    fromTag,
                    conflictsArgData,
                    sourceEntitiesArgData
            );
        }
    }

    private void showVaultSelectorSheet() {
        // The sheet is told it may handle crypto keys only when the session does not have limited
        // vault access.
        boolean canHandleCryptoKeys = !settings.isLimitedVaultAccess();
        VaultSelectorBottomSheet bottomSheetDialog =
                new VaultSelectorBottomSheet(this, canHandleCryptoKeys);
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "VaultSelectorBottomSheetDialogTag");
    }

    /**
     * Only result code 1001 reloads the list, and every other code leaves it as it is.
     */
    private void handleRefreshResult(ActivityResult result) {
        if (result.getResultCode() == 1001) {
            reloadData();
        }
    }

    /**
     * A cancelled picker, or a selectedKey cleared meanwhile, returns with the selection still
     * open. Once OK arrives the selection is finished even when no file Uri came back. The export
     * itself reports through its callback, possibly after the selection is gone.
     */
    private void handleKeyFileExportResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || selectedKey == null) {
            return;
        }
        Intent data = result.getData();
        if (data != null) {
            Uri fileUri = data.getData();
            if (fileUri != null) {
                keyFileExporter.export(selectedKey, fileUri, new KeyFileExporter.Callback() {
                    @Override
                    public void onFailure() {
                        showExportFailedToast();
                    }

                    @Override
                    public void onSuccess() {
                        showExportSuccessToast();
                    }
                });
            }
        }
        selectionManager.finish();
    }

    /**
     * Without a search item in the current bottom-bar menu, searchView keeps its previous value,
     * which is null on first setup. Each call builds a new helper, so the listeners are attached
     * again.
     */
    private void setupSearchMenu() {
        MenuItemImpl searchMenuItem = toolbarManager.findMenuItem(R.id.search);
        if (searchMenuItem == null) {
            return;
        }
        searchView = new SearchViewHelper(getActivity(), searchMenuItem);
        searchView.setup();
        searchView.setOnActionExpandListener(createSearchExpandListener());
        searchView.setOnQueryTextListener(createSearchQueryListener());
    }

    /**
     * A host id of 0, the default when the extra is missing, means no host was chosen. A chosen
     * host gets selectedKey in its SSH properties and is saved. A save failure is only reported,
     * and the selection is still finished afterwards.
     */
    private void handleHostSelectionResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        long selectedHostId =
                data.getLongExtra("SSH_KEY_HOST_SELECTOR_SCREEN_RESULT_HOST_ID", 0);
        if (selectedHostId != 0) {
            Host selectedHost = DataManager.getInstance().getHostRepository().findById(selectedHostId);
            if (selectedHost != null) {
                selectedHost.getSafeSshProperties().setSshKey(selectedKey);
                try {
                    DataManager.getInstance().createHostSaver(DataManager.getInstance().getSyncServiceHelper()).save(selectedHost);
                } catch (HostSaveException exception) {
                    ErrorReporter.INSTANCE.report(exception);
                }
            }
        }
        selectionManager.finish();
    }

    private MenuItem.OnActionExpandListener createSearchExpandListener() {
        return new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // The empty-state hint is refreshed with a null query, so it shows the plain
                // message rather than the search one.
                emptyStateHelper.update(items.size() == 0, null);
                searchQuery = "";
                searchExpanded = false;
                toolbarManager.show();
                BusProvider.getInstance().post(new BottomBarVisibilityEvent(true));
                // If a selection is still open, the selection menu is put back and
                // onPrepareActionMode rebuilds its items. A null menu is safe there, because that
                // method reads the toolbar menu instead.
                if (selectionManager.isActive()) {
                    toolbarManager.setMenu(getToolbarMenuRes());
                    onPrepareActionMode(selectionManager.getActionMode(), null);
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Hides the bottom bar and tells other listeners on the bus, through
                // BottomBarVisibilityEvent, that it is gone.
                searchExpanded = true;
                toolbarManager.hide();
                BusProvider.getInstance().post(new BottomBarVisibilityEvent(false));
                return true;
            }
        };
    }

    /**
     * The flag comes from onVaultSelected and is true when the destination has no encryptedWith.
     * An unknown action tag returns before a new wizardId is made. The started event is sent only
     * when at least one selected row maps to a database model, and its source vault is the first
     * model's.
     */
    private void startVaultTransfer(String fromTag, boolean moveEntities) {
        AnalyticsEvents.TransferAction transferAction = VaultTransferTrackingMapper.Companion.toTransferAction(fromTag);
        if (transferAction == null) {
            return;
        }
        wizardId = UUID.randomUUID().toString();
        List selectedDbModels = getSelectedDbModels(adapter.getSelectedPositions());
        if (!selectedDbModels.isEmpty()) {
            SyncableModel firstModel = (SyncableModel) selectedDbModels.get(0);
            AnalyticsEvents.TransferTarget transferTarget = VaultTransferTrackingMapper.Companion.toTransferTarget(moveEntities);
            AnalyticsEvents.TransferVault transferVault =
                    VaultTransferTrackingMapper.Companion.toTransferVault(firstModel.getEncryptedWith());
            AnalyticsEvents.TransferEntityType entityType = VaultTransferTrackingMapper.Companion.toEntityType(selectedDbModels);
            VaultTransferStartedEvent startEvent = new VaultTransferStartedEvent(
                    transferAction, AnalyticsEvents.TransferPlace.CONTEXT_MENU, entityType, wizardId, transferTarget, transferVault
            );
            AnalyticsTracker.getInstance().trackVaultTransferStarted(startEvent);
        }
    }

    private SearchView.OnQueryTextListener createSearchQueryListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Both typing and submitting filter immediately, so submitting adds no extra step.
                applySearchQuery(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                applySearchQuery(query);
                return true;
            }
        };
    }

    /**
     * Reuses the wizardId from startVaultTransfer and derives the entity type from the current
     * selection. It therefore gives a useful type only while that selection still exists.
     */
    private void trackVaultTransfer(String fromTag) {
        AnalyticsEvents.TransferAction transferAction = VaultTransferTrackingMapper.Companion.toTransferAction(fromTag);
        if (transferAction == null) {
            return;
        }
        List selectedDbModels = getSelectedDbModels(adapter.getSelectedPositions());
        AnalyticsEvents.TransferEntityType entityType = VaultTransferTrackingMapper.Companion.toEntityType(selectedDbModels);
        VaultTransferFinishedEvent finishEvent = new VaultTransferFinishedEvent(
                transferAction,
                wizardId,
                entityType,
                AnalyticsEvents.TransferPlace.CONTEXT_MENU
        );
        AnalyticsTracker.getInstance().trackVaultTransferFinished(finishEvent);
    }

    private void bindToolbarMenu() {
        sortController.bindMenu(toolbarManager.getMenu());
    }

    /**
     * The header titles are read here, so createIdentityHeader and the other header builders
     * return items with null titles if they run before the view is created.
     */
    private void setupRecyclerView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpacing = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        identityHeaderTitle = getString(R.string.identity_header_title);
        sshKeysHeaderTitle = getString(R.string.shh_keys_header_title);
        multiKeysHeaderTitle = getString(R.string.shh_multi_keys_header_title);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(horizontalSpacing, verticalSpacing));
        adapter = new KeychainAdapter(items, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds every item of the given type that is not already selected, and never deselects
     * anything. The overflow menu is closed and the mode invalidated, so the title count and menu
     * items follow the new selection.
     */
    private void selectItemsByType(int itemType) {
        if (!selectionManager.isActive()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (((KeychainAdapter.Item) items.get(i)).getType() == itemType) {
                if (adapter.isSelected(i)) {
                    continue;
                }
                adapter.toggleSelection(i);
            }
        }
        adapter.notifyDataSetChanged();
        selectionManager.getActionMode().getMenu().close();
        selectionManager.getActionMode().invalidate();
    }

    /**
     * The stored preference must report hardware key storage. In picker mode the fragment must
     * also be in the personal space, where getCurrentEncryptedWith returns null. For example, a
     * picker opened for vault 5 gives false even on supported hardware.
     */
    private boolean canUseHardwareKeyStorage() {
        boolean hardwareKeyStorageSupported = SessionManager
                .getInstance()
                .getPreferences()
                .getBoolean("is_hardware_key_storage_available", false);

        boolean isPersonalSpace = getCurrentEncryptedWith() == null;

        boolean canUseHsm = false;
        if (isPickerMode()) {
            if (hardwareKeyStorageSupported && isPersonalSpace) {
                canUseHsm = true;
            }
        } else {
            canUseHsm = hardwareKeyStorageSupported;
        }

        return canUseHsm;
    }

    /**
     * The counts come from the rendered items, so they reflect the current vault filter and
     * search. Only the certificate total is read from the database.
     */
    private void trackKeychainCounts(AnalyticsEvents.KeychainAction keychainReason, AnalyticsEvents.KeychainEntityType entityType) {
        int countPfKeychainEntities =
                DataManager.getInstance().getSshCertificateDBAdapter().getItemsCountWhichNotDeleted();
        int countKeychainIdentities = 0;
        int countKeychainSshKeys = 0;
        int countKeychainSshCertificates = 0;

        for (KeychainAdapter.Item listItem : (List<KeychainAdapter.Item>) items) {
            if (listItem.identity != null) {
                countKeychainSshKeys++;
                continue;
            }

            if (listItem.sshKey != null && listItem.sshKey.getBiometricAlias() != null) {
                countKeychainIdentities++;
                continue;
            }

            if (listItem.sshKey != null) {
                countKeychainSshCertificates++;
            }
        }

        AnalyticsTracker.getInstance().trackKeychainItemCounts(
                countKeychainIdentities,
                countKeychainSshKeys,
                countKeychainSshCertificates,
                keychainReason,
                entityType,
                countPfKeychainEntities
        );
    }

    /**
     * Nulls the reference, so a second call is a no-op.
     */
    private void dismissVaultSelector() {
        if (vaultSelectorDialog != null) {
            vaultSelectorDialog.dismiss();
            vaultSelectorDialog = null;
        }
    }

    /**
     * True as soon as any selected position holds a type-3 item.
     */
    private boolean containsCertificate(List selectedPositions) {
        for (int i = 0; i < selectedPositions.size(); i++) {
            KeychainAdapter.Item listItem =
                    (KeychainAdapter.Item) items.get(((Integer) selectedPositions.get(i)));
            if (listItem.getType() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the stored key type string with the values of the two FIDO2 key types. Items
     * without a key, such as identities, are skipped.
     */
    private boolean containsFido2Keys(List selectedPositions) {
        for (int i = 0; i < selectedPositions.size(); i++) {
            KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(i));
            SshKeyItem sshKey = listItem.sshKey;
            if (sshKey != null) {
                String keyType = sshKey.getKeyType();
                if (Objects.equals(keyType, KeyType.Fido2Ed25519.INSTANCE.getValue())
                        || Objects.equals(keyType, KeyType.Fido2Ecdsa.INSTANCE.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null target means every item must have no vault. Otherwise each item's value must equal
     * it. Headers and multi-key rows are ignored, so a selection of only those returns true.
     */
    private boolean allHaveEncryptedWith(List selectedPositions, Long encryptedWith) {
        boolean allHaveEncryptedWith = true;

        for (int i = 0; i < selectedPositions.size(); i++) {
            KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(i));

            if (listItem.identity != null) {
                Identity identity = listItem.identity;
                if (encryptedWith == null) {
                    if (identity.getEncryptedWith() != null) {
                        allHaveEncryptedWith = false;
                    }
                } else if (!encryptedWith.equals(identity.getEncryptedWith())) {
                    allHaveEncryptedWith = false;
                }
            } else if (listItem.sshKey != null) {
                SshKeyItem sshKey = listItem.sshKey;
                if (encryptedWith == null) {
                    if (sshKey.getEncryptedWith() != null) {
                        allHaveEncryptedWith = false;
                    }
                } else if (!encryptedWith.equals(sshKey.getEncryptedWith())) {
                    allHaveEncryptedWith = false;
                }
            }
        }

        return allHaveEncryptedWith;
    }

    /**
     * Returns true when the back press should go on normally. It returns false after it has used
     * the press to collapse an open search.
     */
    public boolean collapseSearchOnBack() {
        if (!searchExpanded || searchView == null || !searchView.isExpanded()) {
            return true;
        }
        searchView.collapse();
        return false;
    }

    /**
     * Acts only when exactly one item is selected. Identities go to the handler, type 1 to the key
     * editor and type 3 to the biometric editor, and other types are ignored.
     */
    public void editSelectedItem() {
        List positions = adapter.getSelectedPositions();
        if (positions == null || positions.size() != 1) {
            return;
        }
        KeychainAdapter.Item item = (KeychainAdapter.Item) items.get((Integer) positions.get(0));
        if (item.getType() == 0) {
            actionHandler.editIdentity((int) item.identity.getId());
        } else if (item.getType() == 1) {
            openSshKeyEditById(item.sshKey.getId());
        } else if (item.getType() == 3) {
            openBiometricKeyById(item.sshKey.getId());
        }
    }

    public void resetSearchExpanded() {
        searchExpanded = false;
    }

    @Override
    public int getTitleResId() {
        return R.string.ssh_identities;
    }

    /**
     * Flow results from flowLauncher end here and are ignored unless a subclass overrides this.
     */
    protected void onFlowResult(ActivityResult result) {
    }

    /**
     * Debounced through isClickAllowed. During a selection, the FAB shares only when exactly one
     * key of type 1 or 3 is selected; the flag sent to tracking tells the two types apart. Other
     * selections do nothing. With no selection, the add sheet opens.
     */
    protected void handleFloatingAction() {
        if (!isClickAllowed()) return;

        if (selectionManager.isActive()) {
            List selectedPositions = adapter.getSelectedPositions();
            if (selectedPositions.size() == 1) {
                KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0));
                if (listItem.getType() == 1) {
                    AnalyticsTracker.getInstance().trackShareKeyTapped(false);
                    handlePublicKeyShare(listItem);
                } else if (listItem.getType() == 3) {
                    AnalyticsTracker.getInstance().trackShareKeyTapped(true);
                    handlePublicKeyShare(listItem);
                }
            }
        } else {
            AnalyticsTracker.getInstance().trackAddButtonTapped(isPickerMode());
            showKeychainActionSheet();
        }
    }

    /**
     * Each token of the lowercase query is matched against the title and the username, and any
     * single match keeps the identity. "web prod" therefore keeps both "web-1" and "prod db". A
     * blank query such as "  " trims to one empty token, which every non-null title or username
     * contains, so it keeps nearly all identities.
     */
    protected List filterIdentities(String query) {
        List filtered = new ArrayList(identityItems.size());
        if (query.isEmpty()) {
            filtered.addAll(identityItems);
        } else {
            String[] tokens = query.trim().split("\\s+");
            for (String token : tokens) {
                Iterator iterator = identityItems.iterator();

                while (iterator.hasNext()) {
                    Identity identity = (Identity) iterator.next();
                    String title = identity.getTitle();
                    String userName = identity.getUsername();
                    boolean isTitleContained = title != null && title.toLowerCase(Locale.ENGLISH).contains(token);
                    boolean isUserNameContained = userName != null && userName.toLowerCase(Locale.ENGLISH).contains(token);
                    // The contains check keeps an identity matched by several tokens from being
                    // added twice.
                    if ((isTitleContained || isUserNameContained) && !filtered.contains(identity)) {
                        filtered.add(identity);
                    }
                }
            }
        }

        return filtered;
    }

    /**
     * Matches only the label, with the same token rules as filterIdentities, so a key without a
     * label never matches a non-empty query.
     */
    protected List filterSshKeys(String query) {
        List filtered = new ArrayList(sshKeyItems.size());
        if (query.isEmpty()) {
            filtered.addAll(sshKeyItems);
        } else {
            String[] tokens = query.trim().split("\\s+");
            for (String token : tokens) {
                Iterator iterator = sshKeyItems.iterator();

                while (iterator.hasNext()) {
                    SshKeyItem sshKey = (SshKeyItem) iterator.next();
                    String title = sshKey.getLabel();
                    if (title != null && title.toLowerCase(Locale.ENGLISH).contains(token) && !filtered.contains(sshKey)) {
                        filtered.add(sshKey);
                    }
                }
            }
        }

        return filtered;
    }

    /**
     * A group has no title, so the search runs against its footer text formatted with the key
     * count. A token that matches the count or the footer wording keeps the group: with a count of
     * 3, the token "3" matches.
     */
    protected List filterMultiKeys(String query) {
        List filtered = new ArrayList(multiKeyItems.size());
        if (TextUtils.isEmpty(query)) {
            filtered.addAll(multiKeyItems);
        } else {
            String footerFormat = getString(R.string.ssh_multikey_footer);
            String[] tokens = query.trim().split("\\s+");
            for (String token : tokens) {
                Iterator iterator = multiKeyItems.iterator();

                while (iterator.hasNext()) {
                    MultiKeyGroup multiKey = (MultiKeyGroup) iterator.next();
                    String footer = String.format(footerFormat, multiKey.getKeyCount()).toLowerCase(Locale.ENGLISH);
                    if (footer.contains(token) && !filtered.contains(multiKey)) {
                        filtered.add(multiKey);
                    }
                }
            }
        }

        return filtered;
    }

    protected int getEmptyLayoutRes() {
        return R.layout.keychain_empty_layout;
    }

    protected int getEmptyHintRes() {
        return R.string.empty_hint_ssh_keychain;
    }

    /**
     * A missing argument and the -1024 sentinel both give null, which callers read as the personal
     * space. Any other stored value is returned as the vault id.
     */
    protected Long getCurrentEncryptedWith() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("current_encrypted_with")) {
            long currentEncryptedWith =
                    arguments.getLong("current_encrypted_with");
            if (currentEncryptedWith == -1024L) {
                return null;
            } else {
                return currentEncryptedWith;
            }
        } else {
            return null;
        }
    }

    /**
     * The editor is told whether the vault is locked and which vault, with -1 when none. The
     * transaction goes on the back stack, so Back returns to this list. It returns the commit id
     * from FragmentTransaction.commit.
     */
    protected int replaceWithVaultFragment() {
        Fragment vaultFragment = new IdentityEditorFragment();
        Bundle fragmentArguments = new Bundle();
        fragmentArguments.putBoolean("bundle_vault_should_be_locked", isVaultLocked());
        if (lockedEncryptedWith == null) {
            lockedEncryptedWith = -1L;
        }
        fragmentArguments.putLong("bundle_encrypted_with_value_to_be_locked", lockedEncryptedWith);
        vaultFragment.setArguments(fragmentArguments);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, vaultFragment)
                .addToBackStack(null);
        return transaction.commit();
    }

    /**
     * In picker mode, types 0, 1 and 3 are reported and other rows are ignored. Otherwise an open
     * selection turns the tap into a toggle before the debounce. A type-3 tap opens the share
     * sheet directly, with isShared false, without deriving a public key.
     */
    @Override
    public void onItemClick(int position, SelectableItem clickTracker) {
        KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get(position);
        if (expandedMenuItem != null) {
            expandedMenuItem.collapseActionView();
        }
        if (itemPickListener != null) {
            if (listItem.getType() == 0) {
                itemPickListener.onItemPicked(listItem.identity);
            }
            if (listItem.getType() == 1) {
                itemPickListener.onItemPicked(listItem.sshKey);
            }
            if (listItem.getType() == 3) {
                itemPickListener.onItemPicked(listItem.sshKey);
            }
        } else {
            if (selectionManager.isActive()) {
                toggleItemSelection(listItem, position, clickTracker);
                return;
            }
            if (!isClickAllowed()) return;
            if (actionHandler == null || multiKeyClickListener == null) return;
            if (listItem.getType() == 0) {
                actionHandler.editIdentity(listItem.identity.getId());
            } else if (listItem.getType() == 1) {
                AnalyticsTracker.getInstance().trackKeyTapped(false);
                handlePublicKeyShare(listItem);
            } else if (listItem.getType() == 3) {
                selectedKey = DataManager.getInstance().getSshKeyDBAdapter().getItemByLocalId(listItem.sshKey.getId());
                AnalyticsTracker.getInstance().trackKeyTapped(true);
                showShareSshKeyModal(false);
            } else if (listItem.getType() == 2) {
                multiKeyClickListener.onMultiKeyClick(listItem.multiKey);
            }
        }
    }

    @Override
    public boolean onItemLongClick(int position, SelectableItem clickTracker) {
        // Delegates with no touch point, so both long-press entries share one path.
        return onItemLongClickAt(position, null, clickTracker);
    }

    protected KeychainAdapter.Item createIdentityHeader() {
        return new KeychainAdapter.Item(identityHeaderTitle);
    }

    /**
     * Needs a non-empty selection. If every item is already in the target, for example all in
     * vault 5 with 5 chosen, the sheet just closes. A copy is tracked at once, while a move is
     * tracked later in onEntitiesMoved. Afterwards the selection ends, the list reloads and a full
     * sync starts.
     */
    @Override
    public void onVaultSelected(VaultSelection destinationVault) {
        List selectedPositions = adapter.getSelectedPositions();
        Long firstEncryptedWith = getEncryptedWithOf(
                (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0))
        );
        Long targetEncryptedWith = destinationVault.getEncryptedWith();
        if (allHaveEncryptedWith(selectedPositions, firstEncryptedWith)
                && areEncryptedWithEqual(firstEncryptedWith, targetEncryptedWith)) {
            dismissVaultSelector();
            return;
        }

        List selectedDbModels = getSelectedDbModels(selectedPositions);
        List targetEntities = EntityConverter.Companion.convert(selectedDbModels, destinationVault.getEncryptedWith());
        String fromTag = destinationVault.getAction();
        startVaultTransfer(
                destinationVault.getAction(),
                destinationVault.getEncryptedWith() == null
        );

        switch (fromTag) {
            case "Copy":
                EntityCopier.Companion.copy(targetEntities, targetEncryptedWith, destinationVault.getCredentialsMode());
                trackVaultTransfer("Copy");
                break;
            case "Move":
                MoveEntitiesHelper.Companion.move(
                        targetEntities,
                        targetEncryptedWith,
                        destinationVault.getCredentialsMode(),
                        "context_menu",
                        this
                );
                break;
            default:
                break;
        }
        selectionManager.finish();

        reloadData();
        triggerFullSync();
    }

    @Override
    public void onEntitiesMoved(MoveResult moveResult) {
        // close() is used here, not dismissVaultSelector, so the field keeps its reference.
        if (vaultSelectorDialog != null) {
            vaultSelectorDialog.close();
        }
        trackVaultTransfer("Move");
    }

    @Override
    public void onVaultSelectorDismissed() {
    }

    protected KeychainAdapter.Item createSshKeysHeader() {
        return new KeychainAdapter.Item(sshKeysHeaderTitle);
    }

    protected KeychainAdapter.Item createMultiKeysHeader() {
        return new KeychainAdapter.Item(multiKeysHeaderTitle);
    }

    /**
     * False here, so the FAB, sort menu and tracking use their keychain values unless a subclass
     * turns picker mode on.
     */
    protected boolean isPickerMode() {
        return false;
    }

    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        // Only starts the sync. The spinner is stopped later, when the syncInProgress observer
        // calls setRefreshingState.
        return () -> triggerFullSync();
    }

    /**
     * Runs from onCreateView and from onDestroyActionMode to rebuild the bottom bar. The menu is
     * set before setupSearchMenu and bindToolbarMenu, because both look up items in the current
     * menu.
     */
    protected void setupToolbar() {
        toolbarManager.attach(requireActivity());
        toolbarManager.setMenu(getToolbarMenuRes());
        toolbarManager.setFabIcon(R.drawable.ic_plus_action);
        toolbarManager.setOnMenuItemClickListener((item) -> handleActionItemClick(item));
        toolbarManager.setResumedProvider(() -> isResumed());
        toolbarManager.setOnFabClickListener((view) -> onFloatingButtonClicked(view));
        toolbarManager.setFabHiddenProvider(() -> isFabHidden());
        toolbarManager.setFabHiddenOnScrollProvider((scrolled) -> alwaysFalse(scrolled));
        setupSearchMenu();
        bindToolbarMenu();
    }

    public int getIdentitiesMenuRes() {
        return R.menu.identities_menu;
    }

    protected String getSortPreferenceKey() {
        return "identity_sort_type";
    }

    /**
     * selectedKey is reset on every tap and reloaded from the first selected item when it is a
     * key. Delete and edit break out of the switch and finish the mode. Sort choices return false
     * and leave the mode open, and "select SSH keys" selects both types 1 and 3.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        List selectedPositions = adapter.getSelectedPositions();
        selectedKey = null;
        if (!selectedPositions.isEmpty()) {
            KeychainAdapter.Item listItem = (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0));
            if (listItem.getType() == 1 || listItem.getType() == 3) {
                SshKeyItem sshKeyData = listItem.sshKey;
                selectedKey = sshKeyAdapter.getItemByLocalId(sshKeyData.getId());
            }
        }

        switch (item.getItemId()) {
            case R.id.select_identities:
                selectItemsByType(0);
                return true;
            case R.id.select_ssh_keys:
                selectItemsByType(1);
                selectItemsByType(3);
                return true;
            case R.id.clear_selections:
                selectionManager.getActionMode().finish();
                return true;
            case R.id.delete:
                deleteSelectedItems();
                break;
            case R.id.edit:
                editSelectedItem();
                break;
            case R.id.move_to_vault:
                openCopyOrMoveSelector(selectedPositions, "Move");
                return true;
            case R.id.copy_to_vault:
                openCopyOrMoveSelector(selectedPositions, "Copy");
                return true;
            case R.id.sort_type_by_date:
            case R.id.sort_type_by_name:
                if (!item.isChecked()) {
                    item.setChecked(true);
                }

                sortController.onSortSelected(item.getItemId());
                return false;
            case R.id.sort_type:
                return true;
            default:
                return false;
        }

        mode.finish();
        return true;
    }

    /**
     * Only Activity.RESULT_OK is handled, and anything else is ignored. For request 12 the
     * returned intent is reused and sent on as a key flow. Its parcelled EditKeyData is wrapped in
     * a new flow id, and the picker and vault arguments are copied from this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 12) {
            data.setClass(requireActivity(), FragmentNavigationContainerActivity.class);
            data.setAction("sshKeyFlow");
            // Android 13 and later use the typed overload of getParcelableExtra, and earlier
            // versions use the older cast form.
            EditKeyData sshKeyData = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? data.getParcelableExtra("sshKeyData", EditKeyData.class)
                    : (EditKeyData) data.getParcelableExtra("sshKeyData");
            String flowId = UUID.randomUUID().toString();
            data.putExtras(
                    new SshKeyFlowArgs.Builder(sshKeyData, flowId).build().toBundle()
            );
            Bundle args = getArguments();
            if (args == null) {
                args = new Bundle();
            }
            if (args.containsKey("current_encrypted_with")) {
                data.putExtra(
                        "current_encrypted_with",
                        args.getLong(
                                "current_encrypted_with",
                                -1024L
                        )
                );
            }

            data.putExtra(
                    "is_from_key_picker",
                    args.getBoolean(
                            "is_from_key_picker",
                            false
                    )
            );
            // Launched through flowLauncher, so the next result goes to onFlowResult and not back
            // here.
            flowLauncher.launch(data);
        }
    }

    /**
     * Every launcher is registered here because registerForActivityResult must be called before
     * the fragment is started. The sort controller calls reloadData after a change, so a new order
     * shows at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        toolbar = getActivity().findViewById(R.id.toolbar);
        sortController = new SortMenuController(
                getSortPreferenceKey(),
                this::reloadData
        );
        exportKeyLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> handleKeyFileExportResult(result)
        );
        flowLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> onFlowResult(result)
        );
        keyFileExporter = new KeyFileExporter(
                y0_2.b(),
                TermiusApplication.getAppContext().getContentResolver(),
                ErrorReporter.INSTANCE
        );
        conflictsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> handleRefreshResult(result)
        );
        attachHostLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> handleHostSelectionResult(result)
        );
    }

    /**
     * Multi-select tracking runs first. When search is open, its listeners are detached so that
     * later query changes do not refilter, and searchWasOpen is set so it can be restored later.
     * The FAB switches to the send icon when the single selected row is a key.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        AnalyticsTracker.getInstance().trackMultiSelectStarted(AnalyticsEvents.MultiSelectScreen.KEYCHAIN);
        selectionManager.onCreate(mode, menu, 0);
        if (searchExpanded) {
            searchWasOpen = true;
            if (searchView != null) {
                searchView.setOnActionExpandListener(null);
                searchView.setOnQueryTextListener(null);
                searchExpanded = false;
            }
        }

        toolbarManager.setMenu(getToolbarMenuRes());
        int actionModeColor = ThemeUtils.getColor(
                requireContext(),
                R.attr.termius_background_foreground
        );
        requireActivity().getWindow().setStatusBarColor(actionModeColor);
        // Only false when search was open and searchView was null, the one case where the flag
        // above is not cleared.
        if (!searchExpanded) {
            toolbarManager.hide();
        }

        List selectedPositions = adapter.getSelectedPositions();
        if (selectedPositions.size() == 1
                && ((KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0))).sshKey != null) {
            toolbarManager.setFabIcon(R.drawable.ic_send_action);
        }

        return true;
    }

    /**
     * The selection menu comes from getIdentitiesMenuRes, so subclasses can swap it, while the
     * idle menu is fixed.
     */
    private int getToolbarMenuRes() {
        if (selectionManager.isActive()) {
            return getIdentitiesMenuRes();
        } else {
            return R.menu.keychain_bottom_app_bar;
        }
    }

    /**
     * The vault filter entry is added only outside picker mode and while the vault is unlocked.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null) {
            if (!isPickerMode()) {
                if (!isVaultLocked()) {
                    VaultSelectorMenuHelper.Companion.inflate(
                            VaultFilter.Companion.getInstance(),
                            menu,
                            inflater,
                            () -> onVaultSelectorRequested()
                    );
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The empty layout is optional and attached only when a resource is given. setupRecyclerView
     * runs before setupToolbar because the FAB provider reads the adapter. The sync observer is
     * tied to the view lifecycle, so it stops with onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootContainer = inflater.inflate(R.layout.grid_view_layout, container, false);
        FrameLayout contentFrame = rootContainer.findViewById(R.id.content_frame);
        ViewGroup content = (ViewGroup) inflater.inflate(
                R.layout.swipable_recycler_fragment,
                contentFrame
        );
        ViewGroup emptyContainer = content.findViewById(R.id.empty_view_container);
        if (getEmptyLayoutRes() != 0 && emptyContainer != null) {
            View emptyLayoutView = inflater.inflate(getEmptyLayoutRes(), emptyContainer);
            emptyStateHelper.setEmptyView(emptyLayoutView);
            emptyStateHelper.setHint(getEmptyHintRes());
            emptyStateHelper.setSearchHintView(rootContainer.findViewById(R.id.search_hint));
        }
        setupRecyclerView(rootContainer);
        setupToolbar();
        swipeRefreshLayout = rootContainer.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshLayoutStyler.style(swipeRefreshLayout);
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());
        recyclerHelper.attach(getActivity(), recyclerView);
        SessionManager.getInstance()
                .getSyncInProgress()
                .observe(getViewLifecycleOwner(), (syncInProgress) -> setRefreshingState(syncInProgress));
        return rootContainer;
    }

    /**
     * Rebuilds the bottom bar, reopens the search that was open before the selection, and clears
     * what is left of the selection. The query is copied before expand so the value set back is
     * the one from before the action mode.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        selectionManager.onDestroy();
        setupToolbar();
        if (searchWasOpen && searchView != null) {
            String previousQuery = searchQuery;
            searchView.expand();
            searchExpanded = true;
            searchView.setQuery(previousQuery);
            searchWasOpen = false;
        }

        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }

        toolbarManager.setFabIcon(R.drawable.ic_plus_action);
    }

    @Override
    public void onDestroyView() {
        // Detaches the helper before the view hierarchy is released, the reverse of the attach in
        // onCreateView.
        recyclerHelper.detach();
        super.onDestroyView();
    }

    @ar.m_2
    public void onNewItemEvent(HotkeyEvents.NewItemEvent newItemEvent) {
        // Opens the identity editor and posts a toast event through the bus, for the drawer
        // activity to show.
        replaceWithVaultFragment();
        BusProvider.getInstance().post(
                new SshNavigationDrawerActivity.ShowToastEvent(getString(R.string.hotkey_new_identity_toast))
        );
    }

    @Override
    public void onPause() {
        // Paired with the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        BusProvider.getInstance().unregister(this);
        super.onPause();
    }

    /**
     * Returns false without a toolbar menu, and finishes the mode once nothing is selected. While
     * search is open only the title changes. Delete shows when the selection holds no shared item
     * or the user may edit shared items. Copy and move hide whenever a type-3 item or a FIDO2 key
     * is selected.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Menu toolbarMenu = toolbarManager.getMenu();
        if (toolbarMenu == null) {
            return false;
        } else {
            List selectedPositions = adapter.getSelectedPositions();
            if (selectedPositions.isEmpty()) {
                mode.finish();
                return false;
            } else {
                mode.setTitle(getString(R.string.d_selected, selectedPositions.size()));
                if (searchExpanded) {
                    return true;
                }

                toolbarMenu.setGroupVisible(R.id.menu_group_individual, true);
                if (selectedPositions.size() == 1) {
                    // The bounds check keeps a stale position from reading past a rebuilt list.
                    if ((Integer) selectedPositions.get(0) >= 0
                            && (Integer) selectedPositions.get(0) < adapter.getItemCount()) {
                        KeychainAdapter.Item item =
                                (KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0));
                        MenuItem editItem = toolbarMenu.findItem(R.id.edit);
                        editItem.setVisible(true);
                        setDeleteItemVisible(
                                toolbarMenu,
                                !isSharedItem(item) || SessionManager.getInstance().canEditSharedItems()
                        );
                    }
                } else {
                    toolbarMenu.findItem(R.id.edit).setVisible(false);
                    setDeleteItemVisible(
                            toolbarMenu,
                            !containsSharedSelection(selectedPositions)
                                    || SessionManager.getInstance().canEditSharedItems()
                    );
                }

                VaultMenuHelper.Companion.updateMenu(toolbarMenu);
                if (containsCertificate(selectedPositions)
                        || containsFido2Keys(selectedPositions)) {
                    toolbarMenu.findItem(R.id.copy_to_vault).setVisible(false);
                    toolbarMenu.findItem(R.id.move_to_vault).setVisible(false);
                }

                toolbarMenu.findItem(R.id.clear_selections).setVisible(true);
                toolbarMenu.findItem(R.id.select_identities).setVisible(true);
                toolbarMenu.findItem(R.id.select_ssh_keys).setVisible(true);
                toolbarManager.hide();
                if (selectedPositions.size() == 1
                        && ((KeychainAdapter.Item) items.get((Integer) selectedPositions.get(0))).sshKey != null) {
                    toolbarManager.setFabIcon(R.drawable.ic_send_action);
                }

                updateOverflowItemVisibility(toolbarMenu);
                return true;
            }
        }
    }

    /**
     * The reload runs before the bus registration, so an update event can only arrive after the
     * first fresh load.
     */
    @Override
    public void onResume() {
        super.onResume();
        reloadData();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStart() {
        // Pull-to-refresh is enabled only for a logged-in session, because it triggers a full
        // sync.
        super.onStart();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(SessionManager.getInstance().isLoggedIn());
        }
    }

    @ar.m_2
    public void onUpdateIdentityEvent(UpdateIdentityEvent updateIdentityEvent) {
        // Any identity update event rebuilds the whole list rather than a single row.
        reloadData();
    }

    /**
     * In picker mode it returns false, so the long press is not consumed. The first long press
     * selects the row and starts the action mode only if the adapter accepted the toggle. During a
     * selection it acts as a tap.
     */
    @Override
    public boolean onItemLongClickAt(int position, Point point, SelectableItem clickTracker) {
        if (itemPickListener != null) {
            return false;
        }
        adapter.setAnimationDuration(300);
        if (!selectionManager.isActive()) {
            if (!adapter.toggleSelection(position)) {
                return true;
            }

            clickTracker.update(adapter.isSelected(position), adapter.isInSelectionMode());
            selectionManager.start(
                    (AppCompatActivity) getActivity(),
                    this
            );
        } else {
            onItemClick(position, clickTracker);
        }

        return true;
    }

    /**
     * The three source lists are reloaded before filtering, and the stored query is reapplied, so
     * an active search survives data changes.
     */
    public void reloadData() {
        loadIdentities();
        loadSshKeys();
        loadMultiKeys();
        filterItems(searchQuery);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A locked vault shows every identity, because the vault filter is not applied.
     */
    protected void loadIdentities() {
        identityItems.clear();
        List repoEntities = DataManager.getInstance().getIdentityRepository().getAll();
        List finalListOfIdentityItems;
        if (isVaultLocked()) {
            finalListOfIdentityItems = new ArrayList<>(repoEntities);
        } else {
            finalListOfIdentityItems = listFilter.applyToIdentities(repoEntities);
        }
        identityItems.addAll(finalListOfIdentityItems);
    }

    /**
     * In picker mode the vault filter is skipped. Every key then gets its hasCertificate flag
     * through one certificate query per key.
     */
    protected void loadSshKeys() {
        sshKeyItems.clear();
        SshKeyDBAdapter sshKeyDbAdapter = DataManager.getInstance().getSshKeyDBAdapter();
        List rawSshKeyEntities = sshKeyDbAdapter.getStorageKeysItemListView();
        List listOfSshKeyItems;
        if (isPickerMode()) {
            listOfSshKeyItems = new ArrayList<>(rawSshKeyEntities);
        } else {
            listOfSshKeyItems = listFilter.applyToSshKeys(rawSshKeyEntities);
        }
        sshKeyItems.addAll(listOfSshKeyItems);
        SshCertificateDBAdapter certificateDbAdapter = DataManager.getInstance().getSshCertificateDBAdapter();
        for (SshKeyItem keyListItem : (List<SshKeyItem>) sshKeyItems) {
            List certificates =
                    certificateDbAdapter.getCertificatesBySshKeyId(keyListItem.getId());
            keyListItem.setHasCertificate(!certificates.isEmpty());
        }
    }

    /**
     * Without an encryption key no groups are read, but the empty list still goes through the
     * filter. The bytes are decoded with the platform default charset.
     */
    protected void loadMultiKeys() {
        multiKeyItems.clear();
        byte[] encryptionKeyBytes =
                SessionManager.getInstance().getEncryptionKey();
        String encryptionKey;
        if (encryptionKeyBytes != null) {
            encryptionKey = new String(encryptionKeyBytes);
        } else {
            encryptionKey = "";
        }
        List sshKeyGroups = new ArrayList();
        if (!TextUtils.isEmpty(encryptionKey)) {
            List groupDbModels = DataManager.getInstance()
                    .getMultiKeyDBAdapter()
                    .getItemsForBaseAdapter(encryptionKey);
            sshKeyGroups.addAll(groupDbModels);
        }
        multiKeyItems = listFilter.applyToMultiKeys(sshKeyGroups);
    }

    /**
     * The sections always appear as multi-keys, then identities, then keys, whatever the sort
     * type.
     */
    protected void appendSections(List filteredIdentities, List filteredSshKeys, List filteredMultiKeys) {
        addMultiKeyItems(filteredMultiKeys);
        addIdentityItems(filteredIdentities);
        addSshKeyItems(filteredSshKeys);
    }

    /**
     * The header is added just before the first identity, so an empty result has no header. A
     * subclass whose header builder returns null gets rows without one.
     */
    protected void addIdentityItems(List filteredIdentities) {
        KeychainAdapter.Item identityHeaderListItem = createIdentityHeader();

        for (Identity identity : (List<Identity>) filteredIdentities) {
            if (identityHeaderListItem != null) {
                items.add(identityHeaderListItem);
                identityHeaderListItem = null;
            }
            items.add(new KeychainAdapter.Item(identity));
        }
    }

    /**
     * Same lazy header as addIdentityItems, here for the key section.
     */
    protected void addSshKeyItems(List filteredSshKeys) {
        KeychainAdapter.Item sshKeysHeaderListItem = createSshKeysHeader();

        for (SshKeyItem sshKey : (List<SshKeyItem>) filteredSshKeys) {
            if (sshKeysHeaderListItem != null) {
                items.add(sshKeysHeaderListItem);
                sshKeysHeaderListItem = null;
            }
            items.add(new KeychainAdapter.Item(sshKey));
        }
    }

    /**
     * Same lazy header, here for multi-key groups; the groups keep their loaded order.
     */
    protected void addMultiKeyItems(List filteredMultiKeys) {
        KeychainAdapter.Item multiKeysHeaderListItem = createMultiKeysHeader();

        for (MultiKeyGroup multiKey : (List<MultiKeyGroup>) filteredMultiKeys) {
            if (multiKeysHeaderListItem != null) {
                items.add(multiKeysHeaderListItem);
                multiKeysHeaderListItem = null;
            }
            items.add(new KeychainAdapter.Item(multiKey));
        }
    }

    private void unlockAndSharePrivateKey() {
        // The dialog receives false only for a shared key the user may not edit.
        boolean isSharedItemWithNoAccess = selectedKey.isShared() && !SessionManager.getInstance().canEditSharedItems();
        new PassphraseDialog(!isSharedItemWithNoAccess).show(
                requireActivity(),
                selectedKey.getPrivateKey(),
                new PassphraseDialog.Callback() {
                    @Override
                    public void onKeyUnlocked(SshKey privateKey, String oldPassphrase, boolean isPassphraseChanged) {
                        // The public key from the unlocked key is set in memory so the share sheet
                        // can use it.
                        selectedKey.setPublicKey(privateKey.getPublicKey());
                        // The key is written back only when the dialog reports a change and
                        // supplies a non-null passphrase. It is written with that passphrase and a
                        // freshly detected key type.
                        if (isPassphraseChanged && oldPassphrase != null) {
                            KeyTypeDetector keyTypeDetector = new KeyTypeDetector();
                            String keyType = keyTypeDetector.detect(
                                    selectedKey.getKeyType(),
                                    selectedKey.getPrivateKey()
                            );
                            selectedKey.setPassphrase(oldPassphrase);
                            selectedKey.setKeyType(keyType);
                            DataManager.getInstance().getSshKeyApiAdapter().putItem(selectedKey);
                        }
                        showShareSshKeyModal(selectedKey.isShared());
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    private void showKeychainActionSheet() {
        // The sheet's options depend on three inputs: hardware storage eligibility, picker mode
        // and biometric availability.
        boolean showBiometricAction = featureAvailability.isAvailable();
        KeychainActionsBottomSheet bottomSheetDialog = new KeychainActionsBottomSheet(
                canUseHardwareKeyStorage(),
                isPickerMode(),
                showBiometricAction
        );
        AnalyticsEvents.KeychainPlace currentPlace = isPickerMode() ? AnalyticsEvents.KeychainPlace.KEY_PICKER : AnalyticsEvents.KeychainPlace.KEYCHAIN;
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "KeychainModalActionBottomSheet");
        bottomSheetDialog.setCallback(new KeychainActionsBottomSheet.Callback() {
            @Override
            public void onAddIdentity() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackNewEntityTypeSelected(AnalyticsEvents.KeychainEntityType.IDENTITY, currentPlace);
                replaceWithVaultFragment();
            }

            @Override
            public void onAddFido2Key() {
                bottomSheetDialog.dismiss();
                String sshKeyGroupId = UUID.randomUUID().toString();
                analytics.trackFido2KeyGenerationStarted(sshKeyGroupId);
                openFido2KeyGeneration(sshKeyGroupId);
            }

            @Override
            public void onAddSshKey() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackNewEntityTypeSelected(AnalyticsEvents.KeychainEntityType.SSH_KEY, currentPlace);
                showAddSshKeyModal();
            }

            @Override
            public void onAddSshCertificate() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackNewEntityTypeSelected(AnalyticsEvents.KeychainEntityType.SSH_CERTIFICATE, currentPlace);
                // Adding a certificate needs a logged-in session. Otherwise onboarding starts
                // instead, with request code 124.
                if (SessionManager.getInstance().isLoggedIn()) {
                    showAddSshCertificateModal();
                } else {
                    OnboardingActivity.Companion.start(
                            requireActivity(),
                            124
                    );
                }
            }

            @Override
            public void onAddBiometricKey() {
                bottomSheetDialog.dismiss();
                AnalyticsTracker.getInstance().trackNewEntityTypeSelected(AnalyticsEvents.KeychainEntityType.BIOMETRIC_KEY, currentPlace);
                startBiometricKeyGeneration();
            }
        });
    }

    /**
     * Used by openCopyOrMoveSelector to skip the shared-vault check when only one item is
     * selected.
     */
    private boolean isSingleItemSelected() {
        return adapter.getSelectedPositions().size() == 1;
    }

    /**
     * False here, so the vault filter applies to identities and the vault menu is shown unless a
     * subclass overrides this.
     */
    protected boolean isVaultLocked() {
        return false;
    }

    /**
     * Stops at the first shared item. It only sees what isSharedItem reports, so it follows that
     * method's type rules.
     */
    boolean containsSharedSelection(List positions) {
        for (int i = 0; i < positions.size(); i++) {
            KeychainAdapter.Item item = (KeychainAdapter.Item) items.get((Integer) positions.get(i));
            if (isSharedItem(item)) return true;
        }
        return false;
    }

    public void setDeleteController(SshKeyDeleteHelper deleteController) {
        // Until this is called, removeItemsByPositions returns early and selected keys are not
        // deleted.
        itemDeleter = deleteController;
    }

    public void setItemPickListener(ItemPickListener itemPickListener) {
        this.itemPickListener = itemPickListener;
    }

    /**
     * The items list is cleared and rebuilt. Identities and keys are sorted in place. Multi-key
     * groups keep their loaded order. An unknown sort type leaves both lists unsorted.
     */
    public void sortAndRebuild(List filteredIdentities, List filteredSshKeys, List filteredMultiKeys) {
        // The filter methods return fresh lists, so sorting them in place leaves the loaded source
        // lists untouched.
        items.clear();
        SortType sortType = getIdentitySortType();
        switch (sortType) {
            case ByDate:
                Collections.sort(filteredIdentities, (left, right) -> compareIdentitiesByDate((Identity) left, (Identity) right));
                Collections.sort(filteredSshKeys, (left, right) -> compareSshKeysByDate((SshKeyItem) left, (SshKeyItem) right));
                break;
            case ByName:
                Collections.sort(filteredIdentities, (left, right) -> compareIdentitiesByName((Identity) left, (Identity) right));
                Collections.sort(filteredSshKeys, (left, right) -> compareSshKeysByName((SshKeyItem) left, (SshKeyItem) right));
                break;
            default:
                break;
        }
        appendSections(filteredIdentities, filteredSshKeys, filteredMultiKeys);
    }

    public void setActionHandler(IdentityActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setMultiKeyClickListener(MultiKeyClickListener multiKeyClickListener) {
        this.multiKeyClickListener = multiKeyClickListener;
    }

    /**
     * Types other than 0 and 1, including type 3 and headers, count as not shared, so they never
     * hide the delete item.
     */
    boolean isSharedItem(KeychainAdapter.Item item) {
        switch (item.getType()) {
            case 0:
                return item.identity.isShared();
            case 1:
                return item.sshKey.isShared();
            default:
                return false;
        }
    }

    /**
     * A menu without a delete entry is left unchanged.
     */
    void setDeleteItemVisible(Menu menu, boolean visible) {
        MenuItem deleteItem = menu.findItem(R.id.delete);
        if (deleteItem != null) {
            deleteItem.setVisible(visible);
        }
    }

    /**
     * Receives the Identity or the SshKeyItem behind the tapped row, so the listener must check
     * which type it got.
     */
    public interface ItemPickListener {
        void onItemPicked(Object pickedItem);
    }

    /**
     * Carries no data. Receiving it makes onUpdateIdentityEvent reload the whole list.
     */
    public static class UpdateIdentityEvent {
    }
}
