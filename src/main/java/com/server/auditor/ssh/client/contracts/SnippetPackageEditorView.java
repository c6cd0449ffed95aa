/*
 * Declares every call that reaches the snippet package editor screen: name field text, state and
 * error, save button state, vault ids and selection, sheets and dialogs, the two conflict screens,
 * and the two ways to finish, with a saved package id or with a cancel. Each call goes through
 * SnippetPackageEditorViewState, which holds the display state for a recreated view and delivers
 * the actions once.
 */
package com.server.auditor.ssh.client.contracts;

import android.text.Editable;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.help.SshKeyData;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import moxy.MvpView;
import vaultflow.VaultFlowData;

/**
 * The snippet package editor as its presenter drives it. The vault selector and the two sheets
 * reach the screen through their own listener interfaces, not through this view.
 */
public interface SnippetPackageEditorView extends MvpView {

    void loadPresenterData();

    void showTitle(SshKeyData uiTitle);

    void setNameFieldText(Editable label);

    void setNameText(Editable label);

    /**
     * Paired with disableNameField; SnippetPackageEditorViewState replays whichever of the two was
     * called last.
     */
    void enableNameField();

    /**
     * The package's vault belongs to another user, so only its owner may rename it.
     */
    void disableNameField(Long vaultId);

    void showNameError(SshKeyData reason);

    void setSaveButtonEnabled(boolean enabled);

    /**
     * Installs the screen's click listeners and text watcher, once the loaded package is shown.
     */
    void onPackageLoaded();

    void updateVaultSelection(boolean isOwnerCurrentUser, Long vaultId);

    void setPackageVaultId(Long vaultId);

    void setSelectorVaultId(Long vaultId);

    /**
     * Asks the view for the typed name and hands it back to saveSnippetPackage.
     */
    void saveSnippetPackage(VaultFlowData vaultFlowData);

    void onSnippetPackageSaved(SnippetPackageDBModel snippetPackage, String analyticsFunnelId);

    /**
     * Shows the conflicts sheet in place of the vault selector sheet.
     */
    void showConflictsSheet(VaultFlowData vaultFlowData);

    void dismissBottomSheets();

    void dismissVaultSheet();

    void dismissConflictsSheet();

    void showAlertDialog();

    void showOwnerOnlyDialog();

    void hideKeyboard();

    void requestHideKeyboard();

    /**
     * Both conflict screens take the same five arguments: a long target value, a credentials mode,
     * the conflict and source entity arrays, and a vault wizard id.
     */
    void openConflictsScreen(long targetEncryptedWith, String credentialsMode, ConflictsArgData[] conflictsArgData,
                             SourceEntitiesArgData[] sourceEntitiesArgData, String vaultWizardId);

    void openPfConflictsScreen(long targetEncryptedWith, String credentialsMode, ConflictsArgData[] conflictsArgData,
                               SourceEntitiesArgData[] sourceEntitiesArgData, String vaultWizardId);

    /**
     * One of the two ways to end the screen; the other, finishWithCancel, carries no id.
     */
    void finishWithSavedPackageId(long savedPackageId);

    void finishWithCancel();
}
