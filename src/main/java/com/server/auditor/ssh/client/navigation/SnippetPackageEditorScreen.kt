/*
 * A Fragment screen for editing a snippet package's name and vault, acting as the view of a Moxy
 * presenter that decides what to show and when. The presenter calls the view methods, and nearly
 * all of them do their work inside launchOnMain or launchAfterResume blocks. User input goes back
 * to the presenter through the save and back buttons and a name text watcher, and these are
 * attached only once onPackageLoaded runs. Vault choice and conflict handling use two bottom
 * sheets and two activity-result launchers whose results are passed to the presenter. Finishing
 * sets a result on the host activity and closes it.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.SnippetPackageEditorView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.SshKeyData
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import com.server.auditor.ssh.client.widget.ConflictsBottomSheet
import com.server.auditor.ssh.client.widget.ConflictsSheetListener
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSheetListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import databinding.SnippetPackageEditorBinding
import dialogs.DialogBuilderWrapper
import keyboard.KeyboardUtils
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import navargs.SnippetPackageEditorScreenArgs
import scopes.launchAfterResume
import scopes.launchOnMain
import vaultflow.VaultFlowData
import vaulthelpers.AccessSettings
import vaulthelpers.SelectedVaultStore
import vaulthelpers.VaultSelectorBinder

class SnippetPackageEditorScreen : MvpAppCompatFragment(),
    SnippetPackageEditorView,
    VaultSelectorView.Listener,
    VaultSheetListener,
    ConflictsSheetListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view binding lives only as long as
     * the fragment's view.
     */
    private var _binding: SnippetPackageEditorBinding? = null
    /**
     * Any block that reads binding while no view exists throws IllegalStateException instead of
     * touching stale views.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Read lazily, and presenterArgs is used twice: once to build the presenter and again in
     * saveWithVaultSelection.
     */
    private val navArgs by navArgs<SnippetPackageEditorScreenArgs>()

    private val presenter by moxyPresenter {
        SnippetPackageEditorPresenter(navArgs.presenterArgs)
    }

    /**
     * Each show method replaces the sheet reference, and the dismiss methods act only on the most
     * recent sheet; both fields stay null until a sheet is first shown.
     */
    private var vaultSelectorSheet: VaultSelectorBottomSheet? = null
    private var conflictsSheet: ConflictsBottomSheet? = null

    /**
     * Assigned in onCreate, so launching a conflicts screen before onCreate would fail with an
     * uninitialized lateinit access.
     */
    private lateinit var conflictsFlowActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering here ties conflict results to onConflictsActivityResult for the whole life
        // of the fragment, including after the view is recreated.
        conflictsFlowActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onConflictsActivityResult
        )
    }

    //region lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with attachToRoot false because the fragment framework adds the
        // returned root to the container itself.
        _binding = SnippetPackageEditorBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance and its presenter live on.
        _binding = null
    }
    //endregion

    //region ui
    override fun showTitle(uiTitle: SshKeyData) {
        launchOnMain {
            binding.toolbar.toolbarTitle.text = uiTitle.getText(requireContext())
        }
    }

    override fun saveSnippetPackage(vaultFlowData: VaultFlowData) {
        launchAfterResume {
            // If the field has no text, the name passed to the presenter is an empty string, not
            // null.
            val packageName = binding.nameEditText.text?.toString() ?: ""

            presenter.saveSnippetPackage(vaultFlowData, packageName)
        }
    }

    override fun updateVaultSelection(isOwnerCurrentUser: Boolean, vaultId: Long?) {
        launchOnMain {
            VaultSelectorBinder.bindVaultSelector(
                binding.vaultSelector,
                vaultId,
                listener = this@SnippetPackageEditorScreen
            )

            // A non-owner in "FullAccess" mode gets the store's selected vault instead of vaultId,
            // and it is set in the presenter before the selector is updated.
            if (!isOwnerCurrentUser && AccessSettings.accessMode() == "FullAccess") {
                // Use the currently selected vault
                val selectedVaultId = SelectedVaultStore.selectedVaultId()
                presenter.setPackageVaultIdFromVault(selectedVaultId)
                setSelectorVaultId(selectedVaultId)
            }
        }
    }

    /**
     * The vault id argument is not read here; the only effect is that the name field is enabled
     * again.
     */
    override fun setPackageVaultId(vaultId: Long?) {
        launchOnMain {
            binding.nameEditText.isEnabled = true
        }
    }

    override fun setSelectorVaultId(vaultId: Long?) {
        launchOnMain {
            binding.vaultSelector.setVaultId(vaultId)
        }
    }

    override fun onPackageLoaded() {
        launchOnMain {
            // Attaching listeners only after loading keeps clicks and edits made before the
            // package data arrives from reaching the presenter.
            setupClickListeners()
            setupTextWatchers()
        }
    }

    override fun dismissBottomSheets() {
        launchOnMain {
            vaultSelectorSheet?.dismissSheet()
            conflictsSheet?.dismissSheet()
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        launchOnMain {
            binding.toolbar.btnSave.isEnabled = enabled
            // A disabled save button is drawn at half opacity and an enabled one at full opacity.
            binding.toolbar.btnSave.alpha = if (enabled) 1f else 0.5f
        }
    }

    override fun showNameError(reason: SshKeyData?) {
        launchAfterResume {
            // Passing null removes any error shown on the name input layout.
            binding.tlPackageName.error = reason?.getText(requireContext())
        }
    }

    override fun disableNameField(vaultId: Long?) {
        launchOnMain {
            binding.nameEditText.isEnabled = false
        }
    }

    override fun setNameFieldText(label: Editable) {
        launchOnMain {
            binding.nameEditText.text = label
        }
    }

    override fun enableNameField() {
        launchOnMain {
            binding.nameEditText.isEnabled = true
        }
    }

    override fun showVaultSelectorDialog(vaultFlowData: VaultFlowData) {
        launchOnMain {
            vaultSelectorSheet = VaultSelectorBottomSheet(
                vaultFlowData,
                listener = this@SnippetPackageEditorScreen
            )
            // The vault sheet and the conflicts sheet are shown under the same fragment tag.
            vaultSelectorSheet?.show(
                requireActivity().supportFragmentManager, "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun showConflictsSheet(vaultFlowData: VaultFlowData) {
        launchAfterResume {
            // Hide current vault selector sheet, if any
            dismissVaultSheet()

            conflictsSheet = ConflictsBottomSheet(this@SnippetPackageEditorScreen, vaultFlowData, true)
            conflictsSheet?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun dismissVaultSheet() {
        launchOnMain {
            vaultSelectorSheet?.dismiss()
        }
    }

    override fun dismissConflictsSheet() {
        launchOnMain {
            conflictsSheet?.dismiss()
        }
    }

    override fun showAlertDialog() {
        launchOnMain {
            DialogBuilderWrapper(MaterialAlertDialogBuilder(requireActivity()))
                .prepare()
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.cancel()
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun showOwnerOnlyDialog() {
        launchOnMain {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.alert_edit_only_owner)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Intentionally empty; the presenter can send this event without any effect on the UI.
     */
    override fun onEmptyEvent() {}
    //endregion

    //region presenter
    override fun loadPresenterData() {
        launchAfterResume {
            presenter.loadData()
        }
    }

    override fun setNameText(label: Editable) {
        launchOnMain {
            binding.nameEditText.text = label
        }
    }

    override fun submitPackageName() {
        launchOnMain {
            // The text is sent as it is at submit time, and the presenter does the validation.
            presenter.onPackageNameSubmitted(binding.nameEditText.text.toString())
        }
    }

    override fun finishWithSavedPackageId(savedPackageId: Long) {
        launchOnMain {
            requireActivity().run {
                // The saved id goes back under "savedPackageIdKey" with result code 178, so a
                // caller has to check for 178 rather than RESULT_OK before it reads the id.
                setResult(178, Intent().apply {
                    putExtra("savedPackageIdKey", savedPackageId)
                })
                finish()
            }
        }
    }

    override fun finishWithCancel() {
        launchOnMain {
            requireActivity().run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun saveWithVaultSelection(vaultFlowData: VaultFlowData) {
        launchOnMain {
            val packageName = binding.nameEditText.text?.toString() ?: ""

            presenter.saveWithVaultSelection(vaultFlowData, packageName, navArgs.presenterArgs)
        }
    }

    override fun onSnippetPackageSaved(snippetPackage: SnippetPackageDBModel, analyticsFunnelId: String) {
        launchOnMain {
            // After a save, the team vault onboarding flow starts for just the saved package, and
            // its result comes back through vaultFlowActivityLauncher to
            // onVaultFlowActivityResult.
            NavigationPopUpWhenLargeActivity.navigate(
                vaultFlowActivityLauncher,
                requireContext(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                    NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                        listOf(
                            TypedEntityIdentifier(snippetPackage.idInDatabase, snippetPackage.javaClass)
                        ),
                        analyticsFunnelId
                    )
                )
            )
        }
    }

    override fun hideKeyboard() {
        launchOnMain {
            // With no focused view nothing happens; otherwise the keyboard is hidden and focus is
            // cleared so it does not reopen on that view.
            val currentFocus = requireActivity().currentFocus
            if (currentFocus != null) {
                KeyboardUtils.hideKeyboard(activity, currentFocus)
                currentFocus.clearFocus()
            }
        }
    }

    override fun requestHideKeyboard() {
        launchOnMain {
            // hideKeyboard starts its own launchOnMain block, so this call schedules one block
            // inside another.
            hideKeyboard()
        }
    }

    override fun openConflictsScreen(
        targetEncryptedWith: Long,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        launchAfterResume {
            // The router activity picks the ordinary conflicts screen from this action, and the
            // extras carry the conflict data, target encryption, credentials mode and wizard id.
            // The drag-and-drop target is fixed at -1L and the origin at "editor_screen".
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
                action = "showOrdinaryConflictsScreen"
                putExtra(
                    "sourceData",
                    sourceEntitiesArgData
                )
                putExtra(
                    "conflictsData",
                    conflictsArgData
                )
                putExtra(
                    "targetEncryptedWith",
                    targetEncryptedWith
                )
                putExtra(
                    "credentialsMode",
                    credentialsMode
                )
                putExtra(
                    "targetDragAndDropIdArg",
                    -1L
                )
                putExtra(
                    "wizardId",
                    vaultWizardId
                )
                putExtra(
                    "wayToMove",
                    "editor_screen"
                )

            }
            conflictsFlowActivityLauncher.launch(intent)
        }
    }

    override fun openPfConflictsScreen(
        targetEncryptedWith: Long,
        credentialsMode: String,
        conflictsArgData: Array<ConflictsArgData>,
        sourceEntitiesArgData: Array<SourceEntitiesArgData>,
        vaultWizardId: String
    ) {
        launchAfterResume {
            val intent = Intent(requireActivity(), NavigationRouterActivity::class.java).apply {
                // This intent has the same extras as the ordinary conflicts intent plus
                // "ordinaryConflictsResolveMethod" set to "No conflicts", and its action selects
                // the PF conflicts screen.
                action = "showPFConflictsScreen"
                putExtra(
                    "ordinaryConflictsResolveMethod",
                    "No conflicts"
                )
                putExtra(
                    "sourceData",
                    sourceEntitiesArgData
                )
                putExtra(
                    "conflictsData",
                    conflictsArgData
                )
                putExtra(
                    "targetEncryptedWith",
                    targetEncryptedWith
                )
                putExtra(
                    "credentialsMode",
                    credentialsMode
                )
                putExtra(
                    "targetDragAndDropIdArg",
                    -1L
                )
                putExtra(
                    "wizardId",
                    vaultWizardId
                )
                putExtra(
                    "wayToMove",
                    "editor_screen"
                )

            }
            conflictsFlowActivityLauncher.launch(intent)
        }
    }
    //endregion

    //region helpers
    private fun onConflictsActivityResult(result: ActivityResult) {
        launchAfterResume {
            // Only result code 1001 tells the presenter the conflicts are resolved; a cancel or
            // any other code is ignored and the editor stays open.
            if (result.resultCode == 1001) {
                presenter.onConflictsResolved()
            }
        }
    }

    private fun setupClickListeners() = with(binding) {
        // Save goes through the presenter's vault-aware save, which may then call back into
        // saveSnippetPackage, showVaultSelectorDialog or showConflictsSheet.
        toolbar.btnSave.setOnClickListener { presenter.saveWithVault() }
        toolbar.btnLeft.setOnClickListener { presenter.cancel() }
    }

    private fun setupTextWatchers() = with(binding) {
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole current text, so the presenter always holds the latest
                // name, and a null Editable is sent as an empty string.
                presenter.setNameText(s?.toString().orEmpty())
            }
        })
    }

    /**
     * Unlike the conflicts launcher, this one is registered in a property initializer, so it
     * exists as soon as the fragment is constructed.
     */
    private val vaultFlowActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onVaultFlowActivityResult(it) }

    private fun onVaultFlowActivityResult(result: ActivityResult) {
        // Only the result code is passed on, and any data Intent returned by the vault flow is not
        // read.
        presenter.onVaultFlowResult(result.resultCode)
    }
    //endregion

    companion object
}
