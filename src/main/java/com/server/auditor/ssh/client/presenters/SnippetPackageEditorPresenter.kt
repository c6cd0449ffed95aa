/*
 * Runs the snippet package editor. loadData reads the package or starts a new one and decides
 * whether its name may be edited. The save methods validate the name and look for a package of
 * that name in the target vault. They either store at once or keep a PendingSave until the
 * conflicts screen finishes. encryptedWith, canEditName and pendingSave are shared across these
 * calls; until loadData runs, canEditName is false and saving shows the owner-only dialog. After
 * storing, the editor finishes with the saved id, or first hands the package to the team vault
 * setup.
 */
package com.server.auditor.ssh.client.presenters

import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.SnippetPackageEditorView
import com.server.auditor.ssh.client.database.AppDatabase
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.SshKeyData
import com.server.auditor.ssh.client.interactors.PfConflictsInteractor
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import core.DataManager
import moxy.MvpPresenter
import vaultflow.VaultFlowData
import vaulthelpers.SelectedVaultStore
import java.io.Serializable
import java.util.UUID

/**
 * Creates a snippet package or renames one, and stores it in the vault the user picks. A package
 * whose name is already taken in the target vault waits for the user to resolve the conflict.
 */
class SnippetPackageEditorPresenter(
    private val args: Args
) : MvpPresenter<SnippetPackageEditorView>() {

    /**
     * What the editor opens: the stored package with [packageId], or a new package when it is null.
     */
    class Args(val packageId: Long?) : Serializable

    /**
     * A save held back by a name conflict: the name, target vault and package id to store once the
     * conflict is resolved, plus the package that already holds that name.
     */
    private class PendingSave(
        val packageName: String,
        val vaultFlowData: VaultFlowData,
        val packageId: Long?,
        val conflicting: SnippetPackageDBModel
    )

    private val packages = DataManager.getInstance().snippetPackageDBAdapter
    /**
     * One id per presenter instance, passed to every conflicts screen it opens.
     */
    private val vaultWizardId = UUID.randomUUID().toString()

    /** The package's vault: null is the personal vault. */
    private var encryptedWith: Long? = null
    /** The vault the package is stored in: null for the personal vault or a new package. */
    private var storedEncryptedWith: Long? = null
    /**
     * Set by loadData or a vault pick; while it is false, saving shows the owner-only dialog
     * instead.
     */
    private var canEditName = false
    private var pendingSave: PendingSave? = null
    /**
     * Stays -1 until store succeeds; onVaultFlowResult reports whatever it holds.
     */
    private var savedPackageId = -1L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.loadPresenterData()
    }

    fun loadData() {
        val packageId = args.packageId
        val snippetPackage = packageId?.let { packages.getItemByLocalId(it) }
        // A package id that no longer matches a stored package ends in the alert dialog, with
        // nothing else set up.
        if (packageId != null && snippetPackage == null) {
            viewState.showAlertDialog()
            return
        }
        viewState.showTitle(
            SshKeyData(if (snippetPackage == null) R.string.snippet_package_new_title else R.string.snippet_package_edit_title)
        )
        if (snippetPackage == null) {
            // A new package starts in the currently selected vault; storedEncryptedWith stays null
            // because the package is not stored anywhere yet.
            encryptedWith = SelectedVaultStore.selectedVaultId()
            viewState.setNameText(SpannableStringBuilder())
        } else {
            encryptedWith = snippetPackage.encryptedWith
            storedEncryptedWith = encryptedWith
            viewState.setNameFieldText(SpannableStringBuilder(snippetPackage.name))
        }
        // Editing is allowed only in a vault the current user owns, judged from the starting
        // vault.
        canEditName = DataManager.getInstance().vaultDBAdapter.isOwnedByCurrentUser(encryptedWith)
        viewState.updateVaultSelection(canEditName, encryptedWith)
        if (canEditName) viewState.enableNameField() else viewState.disableNameField(encryptedWith)
        // A new package has no name, so Save starts disabled; an existing package with a nonblank
        // name starts with Save enabled.
        viewState.setSaveButtonEnabled(!snippetPackage?.name.isNullOrBlank())
        viewState.onPackageLoaded()
    }

    fun setNameText(name: String) {
        // Only validates; the name is not kept here and is passed in again when saving.
        isNameValid(name)
    }

    /**
     * The package's vault is replaced by [vaultId], which the user may edit in.
     */
    fun setPackageVaultIdFromVault(vaultId: Long?) {
        encryptedWith = vaultId
        canEditName = true
        viewState.setPackageVaultId(vaultId)
    }

    fun saveWithVault() {
        // This method only checks permission and hands the current vault to the view; the name
        // check and the conflict lookup happen in save.
        if (!canEditName) {
            viewState.showOwnerOnlyDialog()
            return
        }
        viewState.requestHideKeyboard()
        viewState.saveSnippetPackage(VaultFlowData(encryptedWith))
    }

    fun saveSnippetPackage(vaultFlowData: VaultFlowData, packageName: String) {
        save(vaultFlowData, packageName, args.packageId)
    }

    /**
     * The user picked the package's vault in the vault sheet: it is kept, and the package is saved
     * there as soon as its name is valid. A package the user may not edit stays where it is.
     */
    fun saveWithVaultSelection(vaultFlowData: VaultFlowData, packageName: String, args: Args) {
        viewState.dismissVaultSheet()
        if (!canEditName) {
            viewState.showOwnerOnlyDialog()
            return
        }
        // The picked vault replaces the package's vault before saving, so both a conflict lookup
        // and a later save use it.
        encryptedWith = vaultFlowData.encryptedWith
        viewState.setSelectorVaultId(encryptedWith)
        save(vaultFlowData, packageName, args.packageId)
    }

    /**
     * The user goes on from the conflicts sheet: the conflicts screen resolves the name taken in the
     * target vault.
     */
    fun onPackageNameSubmitted(packageName: String) {
        val pending = pendingSave ?: return
        // A blank name leaves the pending save and the sheet as they are.
        if (!isNameValid(packageName)) return
        // The pending save is rebuilt with the submitted name, so onConflictsResolved stores the
        // package under that name.
        pendingSave = PendingSave(packageName, pending.vaultFlowData, pending.packageId, pending.conflicting)
        viewState.dismissConflictsSheet()
        val target = pending.vaultFlowData.encryptedWith
        val conflicting = pending.conflicting
        // A new package has no id yet, so -1 is passed for it in the conflict arguments.
        val packageId = pending.packageId ?: -1L
        // The single entry carries the conflicting package's id, name and vault in the host
        // fields, along with the snippet package table and the edited package's id.
        val conflictsArgData = arrayOf(
            ConflictsArgData(conflicting.idInDatabase, conflicting.name, conflicting.encryptedWith, AppDatabase.SNIPPET_PACKAGES, packageId, false)
        )
        // The source vault is where the package is stored now: null for a new package or one in
        // the personal vault.
        val sourceEntitiesArgData = arrayOf(SourceEntitiesArgData(AppDatabase.SNIPPET_PACKAGES, packageId, storedEncryptedWith))
        // The screen is chosen by whether any entry is a protected-field conflict; either screen
        // gets -1 when the target vault is null.
        if (PfConflictsInteractor().hasPfConflicts(conflictsArgData)) {
            viewState.openPfConflictsScreen(target ?: -1L, CREDENTIALS_MODE, conflictsArgData, sourceEntitiesArgData, vaultWizardId)
        } else {
            viewState.openConflictsScreen(target ?: -1L, CREDENTIALS_MODE, conflictsArgData, sourceEntitiesArgData, vaultWizardId)
        }
    }

    fun onConflictsResolved() {
        val pending = pendingSave ?: return
        // Cleared before storing, so a repeated call finds nothing and the package is stored only
        // once.
        pendingSave = null
        store(pending.vaultFlowData, pending.packageName, pending.packageId)
    }

    /**
     * The package was stored before the team vault setup started, so whatever the setup's result,
     * the editor finishes with the saved package.
     */
    fun onVaultFlowResult(resultCode: Int) {
        viewState.finishWithSavedPackageId(savedPackageId)
    }

    fun cancel() {
        viewState.hideKeyboard()
        viewState.dismissBottomSheets()
        viewState.finishWithCancel()
    }

    private fun isNameValid(name: String): Boolean {
        // Blank means empty or whitespace only, so a name of two spaces fails; the error text and
        // the Save button follow the result.
        val valid = name.isNotBlank()
        viewState.showNameError(if (valid) null else SshKeyData(R.string.snippet_package_name_empty_error))
        viewState.setSaveButtonEnabled(valid)
        return valid
    }

    private fun save(vaultFlowData: VaultFlowData, packageName: String, packageId: Long?) {
        if (!isNameValid(packageName)) return
        // A match is looked up by name in the target vault only. The takeIf drops a match that is
        // the package itself, so renaming package 7 to its own name in its own vault is no
        // conflict. A new package has a null packageId, so any match conflicts.
        val conflicting = packages.findByName(packageName, vaultFlowData.encryptedWith)
            ?.takeIf { it.idInDatabase != packageId }
        if (conflicting != null) {
            pendingSave = PendingSave(packageName, vaultFlowData, packageId, conflicting)
            viewState.showConflictsSheet(vaultFlowData)
            return
        }
        store(vaultFlowData, packageName, packageId)
    }

    private fun store(vaultFlowData: VaultFlowData, packageName: String, packageId: Long?) {
        val snippetPackage = packages.save(packageId, packageName, vaultFlowData.encryptedWith)
        // A null result from save ends in the alert dialog, and the bottom sheets stay open.
        if (snippetPackage == null) {
            viewState.showAlertDialog()
            return
        }
        viewState.dismissBottomSheets()
        // Kept so that onVaultFlowResult can finish with it after the team vault setup returns.
        savedPackageId = snippetPackage.idInDatabase
        // When team vault setup is requested, the view gets the package and a fresh random id;
        // otherwise the editor finishes now.
        if (vaultFlowData.setupTeamVault) {
            viewState.onSnippetPackageSaved(snippetPackage, UUID.randomUUID().toString())
        } else {
            viewState.finishWithSavedPackageId(savedPackageId)
        }
    }

    private companion object {
        const val CREDENTIALS_MODE = "Move"
    }
}
