/*
 * Turns every SnippetPackageEditorView call into a ViewCommand, passes it to each attached view
 * and keeps or drops it according to its strategy. Every method has one shape: build the command,
 * hand it to viewCommands.beforeApply, stop if no view is attached, call every attached view, then
 * afterApply. Commands built with AddToEndSingleStrategy stay in the queue, one per command class;
 * those built with OneExecutionStateStrategy stay only until delivered, so a call made with no
 * view attached waits for the next view. A command's strategy is fixed in its constructor, so
 * changing what is replayed means changing only that super call.
 */
package com.server.auditor.ssh.client.contracts;

import android.text.Editable;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.help.SshKeyData;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import vaultflow.VaultFlowData;

/**
 * Moxy view state for SnippetPackageEditorView. What the editor shows (title, field and button
 * states, name error, vault selection, installed listeners) is replayed to every newly attached
 * view, each command in the place of its latest call, so the name field ends in the state last set.
 * The name text is delivered once, since the field keeps what the user typed. Saves, sheets,
 * dialogs, screens and finishing are delivered once.
 */
public class SnippetPackageEditorViewState extends MvpViewState<SnippetPackageEditorView> implements SnippetPackageEditorView {

    /**
     * One-shot: a call made before any view attaches is held and reaches the first view to attach,
     * which then drops it, so a recreated view does not load again from this queue.
     */
    @Override
    public void loadPresenterData() {
        LoadPresenterDataCommand command = new LoadPresenterDataCommand();
        // beforeApply must run before the hasNotView check; moved after it, a call made while no
        // view is attached would be lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.loadPresenterData();
        }

        // afterApply is what removes this one-shot command; skipping it would replay
        // loadPresenterData on every later attach.
        viewCommands.afterApply(command);
    }

    /**
     * A newer title replaces the queued one: after showTitle(a) and showTitle(b), an attaching
     * view is given only b.
     */
    @Override
    public void showTitle(SshKeyData uiTitle) {
        ShowTitleCommand command = new ShowTitleCommand(uiTitle);
        // With the keep-latest strategy, beforeApply first removes any queued ShowTitleCommand and
        // then appends this one at the end.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.showTitle(uiTitle);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the field's enabled state, this text is not replayed: once a view has received it, no
     * later view gets a copy.
     */
    @Override
    public void setNameFieldText(Editable label) {
        SetNameFieldTextCommand command = new SetNameFieldTextCommand(label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.setNameFieldText(label);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Same one-shot rule as setNameFieldText; each call is queued separately, so two calls made
     * while detached are both applied, in order, to the next view.
     */
    @Override
    public void setNameText(Editable label) {
        SetNameTextCommand command = new SetNameTextCommand(label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.setNameText(label);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Enable and disable are separate command classes, so both can sit in the queue, and each call
     * moves its own command to the end. After disable then enable the queue holds disable followed
     * by enable, so a new view replays both and ends enabled.
     */
    @Override
    public void enableNameField() {
        EnableNameFieldCommand command = new EnableNameFieldCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.enableNameField();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest vault id is kept: disableNameField(1L) then disableNameField(2L) leaves one
     * command, replayed with 2L.
     */
    @Override
    public void disableNameField(Long vaultId) {
        DisableNameFieldCommand command = new DisableNameFieldCommand(vaultId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.disableNameField(vaultId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The error stays queued after delivery and is shown again on a recreated view; only a later
     * showNameError replaces it, and no other command in this class takes it out of the queue.
     */
    @Override
    public void showNameError(SshKeyData reason) {
        ShowNameErrorCommand command = new ShowNameErrorCommand(reason);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.showNameError(reason);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the last value is kept: after false then true, a new view gets
     * setSaveButtonEnabled(true) once.
     */
    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        SetSaveButtonEnabledCommand command = new SetSaveButtonEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.setSaveButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed on every attach, so each recreated view installs its listeners again; repeated
     * calls still leave a single command in the queue.
     */
    @Override
    public void onPackageLoaded() {
        OnPackageLoadedCommand command = new OnPackageLoadedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.onPackageLoaded();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both arguments live in one command, so the latest call replaces the owner flag and the vault
     * id together.
     */
    @Override
    public void updateVaultSelection(boolean isOwnerCurrentUser, Long vaultId) {
        UpdateVaultSelectionCommand command = new UpdateVaultSelectionCommand(isOwnerCurrentUser, vaultId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.updateVaultSelection(isOwnerCurrentUser, vaultId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Package and selector vault ids are kept in separate commands, so setting one never drops the
     * other from the queue.
     */
    @Override
    public void setPackageVaultId(Long vaultId) {
        SetPackageVaultIdCommand command = new SetPackageVaultIdCommand(vaultId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.setPackageVaultId(vaultId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A null vault id is stored and replayed as is; nothing here checks it.
     */
    @Override
    public void setSelectorVaultId(Long vaultId) {
        SetSelectorVaultIdCommand command = new SetSelectorVaultIdCommand(vaultId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.setSelectorVaultId(vaultId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so a save is never repeated when a view attaches again; called while detached it
     * waits and runs on the next view.
     */
    @Override
    public void saveSnippetPackage(VaultFlowData vaultFlowData) {
        SaveSnippetPackageCommand command = new SaveSnippetPackageCommand(vaultFlowData);
        // Queued before the check so a save requested while no view is attached is not lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.saveSnippetPackage(vaultFlowData);
        }

        // Removes the delivered save so a later attach cannot run a second save.
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once with the saved model and funnel id; nothing of it is kept for later views
     * after delivery.
     */
    @Override
    public void onSnippetPackageSaved(SnippetPackageDBModel snippetPackage, String analyticsFunnelId) {
        OnSnippetPackageSavedCommand command = new OnSnippetPackageSavedCommand(snippetPackage, analyticsFunnelId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.onSnippetPackageSaved(snippetPackage, analyticsFunnelId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The sheet is opened once; a recreated view does not reopen it from this queue.
     */
    @Override
    public void showConflictsSheet(VaultFlowData vaultFlowData) {
        ShowConflictsSheetCommand command = new ShowConflictsSheetCommand(vaultFlowData);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.showConflictsSheet(vaultFlowData);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Dismiss commands are one-shot and do not cancel queued show commands; if showConflictsSheet
     * and dismissBottomSheets both wait while detached, the next view gets both, in call order.
     */
    @Override
    public void dismissBottomSheets() {
        DismissBottomSheetsCommand command = new DismissBottomSheetsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.dismissBottomSheets();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other sheet dismissals this leaves nothing behind after delivery, so a recreated
     * view starts with no queued dismiss.
     */
    @Override
    public void dismissVaultSheet() {
        DismissVaultSheetCommand command = new DismissVaultSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.dismissVaultSheet();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each dismiss call queues its own command, so repeated calls made while detached reach the
     * next view that many times.
     */
    @Override
    public void dismissConflictsSheet() {
        DismissConflictsSheetCommand command = new DismissConflictsSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.dismissConflictsSheet();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A dialog requested while detached opens on the next view; after that it is gone from the
     * queue, so a recreated view does not show it twice.
     */
    @Override
    public void showAlertDialog() {
        ShowAlertDialogCommand command = new ShowAlertDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.showAlertDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shown once per call; two calls made with no view attached open the dialog twice on the next
     * view.
     */
    @Override
    public void showOwnerOnlyDialog() {
        ShowOwnerOnlyDialogCommand command = new ShowOwnerOnlyDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.showOwnerOnlyDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot: after delivery nothing is replayed, so a recreated view does not hide its keyboard
     * from this queue.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A separate command class from HideKeyboardCommand; calling both queues two commands, each
     * delivered once, in call order.
     */
    @Override
    public void requestHideKeyboard() {
        RequestHideKeyboardCommand command = new RequestHideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.requestHideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * All five arguments travel in one command and are delivered once; the arrays are kept by
     * reference, so changes made to them before delivery are what the view receives.
     */
    @Override
    public void openConflictsScreen(long targetEncryptedWith, String credentialsMode, ConflictsArgData[] conflictsArgData, SourceEntitiesArgData[] sourceEntitiesArgData, String vaultWizardId) {
        OpenConflictsScreenCommand command = new OpenConflictsScreenCommand(targetEncryptedWith, credentialsMode, conflictsArgData, sourceEntitiesArgData, vaultWizardId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.openConflictsScreen(targetEncryptedWith, credentialsMode, conflictsArgData, sourceEntitiesArgData, vaultWizardId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Built exactly like openConflictsScreen, differing only in the view method its command calls.
     */
    @Override
    public void openPfConflictsScreen(long targetEncryptedWith, String credentialsMode, ConflictsArgData[] conflictsArgData, SourceEntitiesArgData[] sourceEntitiesArgData, String vaultWizardId) {
        OpenPfConflictsScreenCommand command = new OpenPfConflictsScreenCommand(targetEncryptedWith, credentialsMode, conflictsArgData, sourceEntitiesArgData, vaultWizardId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.openPfConflictsScreen(targetEncryptedWith, credentialsMode, conflictsArgData, sourceEntitiesArgData, vaultWizardId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A finish called while no view is attached waits, is applied to the next view to attach, and
     * is then dropped.
     */
    @Override
    public void finishWithSavedPackageId(long savedPackageId) {
        FinishWithSavedPackageIdCommand command = new FinishWithSavedPackageIdCommand(savedPackageId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.finishWithSavedPackageId(savedPackageId);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queued separately from finishWithSavedPackageId; if both are called while detached, the next
     * view receives both, in call order.
     */
    @Override
    public void finishWithCancel() {
        FinishWithCancelCommand command = new FinishWithCancelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SnippetPackageEditorView view : views) {
            view.finishWithCancel();
        }

        // Drops the cancel once delivered; without this a view attaching later would be finished
        // again.
        viewCommands.afterApply(command);
    }

    /**
     * The first super argument is the command's tag; every command here uses its method's name.
     */
    public class LoadPresenterDataCommand extends ViewCommand<SnippetPackageEditorView> {
        LoadPresenterDataCommand() {
            super("loadPresenterData", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.loadPresenterData();
        }
    }

    public class ShowTitleCommand extends ViewCommand<SnippetPackageEditorView> {

        public final SshKeyData uiTitle;

        ShowTitleCommand(SshKeyData uiTitle) {
            // Kept until a later ShowTitleCommand replaces it; delivery never removes it.
            super("showTitle", AddToEndSingleStrategy.class);
            this.uiTitle = uiTitle;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.showTitle(this.uiTitle);
        }
    }

    public class SetNameFieldTextCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * Keeps the Editable it was given, not a copy; changes to that object before delivery show
         * in what the view receives.
         */
        public final Editable label;

        SetNameFieldTextCommand(Editable label) {
            super("setNameFieldText", OneExecutionStateStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.setNameFieldText(this.label);
        }
    }

    public class SetNameTextCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * Same reference rule as in SetNameFieldTextCommand.
         */
        public final Editable label;

        SetNameTextCommand(Editable label) {
            super("setNameText", OneExecutionStateStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.setNameText(this.label);
        }
    }

    /**
     * Takes no arguments, so every copy is alike; only its place in the queue relative to
     * DisableNameFieldCommand decides the field's final state.
     */
    public class EnableNameFieldCommand extends ViewCommand<SnippetPackageEditorView> {
        EnableNameFieldCommand() {
            super("enableNameField", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.enableNameField();
        }
    }

    public class DisableNameFieldCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * Boxed and stored as given, so null reaches the view unchanged.
         */
        public final Long vaultId;

        DisableNameFieldCommand(Long vaultId) {
            super("disableNameField", AddToEndSingleStrategy.class);
            this.vaultId = vaultId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.disableNameField(this.vaultId);
        }
    }

    public class ShowNameErrorCommand extends ViewCommand<SnippetPackageEditorView> {

        public final SshKeyData reason;

        ShowNameErrorCommand(SshKeyData reason) {
            super("showNameError", AddToEndSingleStrategy.class);
            this.reason = reason;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.showNameError(this.reason);
        }
    }

    public class SetSaveButtonEnabledCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * Primitive, so a replay always passes true or false, never null.
         */
        public final boolean enabled;

        SetSaveButtonEnabledCommand(boolean enabled) {
            super("setSaveButtonEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.setSaveButtonEnabled(this.enabled);
        }
    }

    public class OnPackageLoadedCommand extends ViewCommand<SnippetPackageEditorView> {
        OnPackageLoadedCommand() {
            super("onPackageLoaded", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.onPackageLoaded();
        }
    }

    public class UpdateVaultSelectionCommand extends ViewCommand<SnippetPackageEditorView> {

        public final boolean isOwnerCurrentUser;

        public final Long vaultId;

        UpdateVaultSelectionCommand(boolean isOwnerCurrentUser, Long vaultId) {
            super("updateVaultSelection", AddToEndSingleStrategy.class);
            this.isOwnerCurrentUser = isOwnerCurrentUser;
            this.vaultId = vaultId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.updateVaultSelection(this.isOwnerCurrentUser, this.vaultId);
        }
    }

    public class SetPackageVaultIdCommand extends ViewCommand<SnippetPackageEditorView> {

        public final Long vaultId;

        SetPackageVaultIdCommand(Long vaultId) {
            super("setPackageVaultId", AddToEndSingleStrategy.class);
            this.vaultId = vaultId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.setPackageVaultId(this.vaultId);
        }
    }

    public class SetSelectorVaultIdCommand extends ViewCommand<SnippetPackageEditorView> {

        public final Long vaultId;

        SetSelectorVaultIdCommand(Long vaultId) {
            super("setSelectorVaultId", AddToEndSingleStrategy.class);
            this.vaultId = vaultId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.setSelectorVaultId(this.vaultId);
        }
    }

    /**
     * Holds the VaultFlowData by reference until applied.
     */
    public class SaveSnippetPackageCommand extends ViewCommand<SnippetPackageEditorView> {

        public final VaultFlowData vaultFlowData;

        SaveSnippetPackageCommand(VaultFlowData vaultFlowData) {
            super("saveSnippetPackage", OneExecutionStateStrategy.class);
            this.vaultFlowData = vaultFlowData;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.saveSnippetPackage(this.vaultFlowData);
        }
    }

    public class OnSnippetPackageSavedCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * The saved model is held by reference until delivery.
         */
        public final SnippetPackageDBModel snippetPackage;

        public final String analyticsFunnelId;

        OnSnippetPackageSavedCommand(SnippetPackageDBModel snippetPackage, String analyticsFunnelId) {
            super("onSnippetPackageSaved", OneExecutionStateStrategy.class);
            this.snippetPackage = snippetPackage;
            this.analyticsFunnelId = analyticsFunnelId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.onSnippetPackageSaved(this.snippetPackage, this.analyticsFunnelId);
        }
    }

    public class ShowConflictsSheetCommand extends ViewCommand<SnippetPackageEditorView> {

        public final VaultFlowData vaultFlowData;

        ShowConflictsSheetCommand(VaultFlowData vaultFlowData) {
            super("showConflictsSheet", OneExecutionStateStrategy.class);
            this.vaultFlowData = vaultFlowData;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.showConflictsSheet(this.vaultFlowData);
        }
    }

    public class DismissBottomSheetsCommand extends ViewCommand<SnippetPackageEditorView> {
        DismissBottomSheetsCommand() {
            super("dismissBottomSheets", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.dismissBottomSheets();
        }
    }

    public class DismissVaultSheetCommand extends ViewCommand<SnippetPackageEditorView> {
        DismissVaultSheetCommand() {
            super("dismissVaultSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.dismissVaultSheet();
        }
    }

    public class DismissConflictsSheetCommand extends ViewCommand<SnippetPackageEditorView> {
        DismissConflictsSheetCommand() {
            super("dismissConflictsSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.dismissConflictsSheet();
        }
    }

    public class ShowAlertDialogCommand extends ViewCommand<SnippetPackageEditorView> {
        ShowAlertDialogCommand() {
            super("showAlertDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.showAlertDialog();
        }
    }

    public class ShowOwnerOnlyDialogCommand extends ViewCommand<SnippetPackageEditorView> {
        ShowOwnerOnlyDialogCommand() {
            super("showOwnerOnlyDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.showOwnerOnlyDialog();
        }
    }

    public class HideKeyboardCommand extends ViewCommand<SnippetPackageEditorView> {
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class RequestHideKeyboardCommand extends ViewCommand<SnippetPackageEditorView> {
        RequestHideKeyboardCommand() {
            super("requestHideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.requestHideKeyboard();
        }
    }

    public class OpenConflictsScreenCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * Primitive long, so unlike the Long vault ids elsewhere it cannot be null.
         */
        public final long targetEncryptedWith;

        public final String credentialsMode;

        /**
         * Arrays are kept as given; neither null nor empty arrays are checked here.
         */
        public final ConflictsArgData[] conflictsArgData;

        public final SourceEntitiesArgData[] sourceEntitiesArgData;

        public final String vaultWizardId;

        OpenConflictsScreenCommand(long targetEncryptedWith, String credentialsMode, ConflictsArgData[] conflictsArgData, SourceEntitiesArgData[] sourceEntitiesArgData, String vaultWizardId) {
            super("openConflictsScreen", OneExecutionStateStrategy.class);
            this.targetEncryptedWith = targetEncryptedWith;
            this.credentialsMode = credentialsMode;
            this.conflictsArgData = conflictsArgData;
            this.sourceEntitiesArgData = sourceEntitiesArgData;
            this.vaultWizardId = vaultWizardId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.openConflictsScreen(this.targetEncryptedWith, this.credentialsMode, this.conflictsArgData, this.sourceEntitiesArgData, this.vaultWizardId);
        }
    }

    /**
     * Same fields and strategy as OpenConflictsScreenCommand; apply calls openPfConflictsScreen
     * instead.
     */
    public class OpenPfConflictsScreenCommand extends ViewCommand<SnippetPackageEditorView> {

        public final long targetEncryptedWith;

        public final String credentialsMode;

        public final ConflictsArgData[] conflictsArgData;

        public final SourceEntitiesArgData[] sourceEntitiesArgData;

        public final String vaultWizardId;

        OpenPfConflictsScreenCommand(long targetEncryptedWith, String credentialsMode, ConflictsArgData[] conflictsArgData, SourceEntitiesArgData[] sourceEntitiesArgData, String vaultWizardId) {
            super("openPfConflictsScreen", OneExecutionStateStrategy.class);
            this.targetEncryptedWith = targetEncryptedWith;
            this.credentialsMode = credentialsMode;
            this.conflictsArgData = conflictsArgData;
            this.sourceEntitiesArgData = sourceEntitiesArgData;
            this.vaultWizardId = vaultWizardId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.openPfConflictsScreen(this.targetEncryptedWith, this.credentialsMode, this.conflictsArgData, this.sourceEntitiesArgData, this.vaultWizardId);
        }
    }

    public class FinishWithSavedPackageIdCommand extends ViewCommand<SnippetPackageEditorView> {

        /**
         * Primitive id, delivered unchanged and only once.
         */
        public final long savedPackageId;

        FinishWithSavedPackageIdCommand(long savedPackageId) {
            super("finishWithSavedPackageId", OneExecutionStateStrategy.class);
            this.savedPackageId = savedPackageId;
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.finishWithSavedPackageId(this.savedPackageId);
        }
    }

    public class FinishWithCancelCommand extends ViewCommand<SnippetPackageEditorView> {
        FinishWithCancelCommand() {
            super("finishWithCancel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SnippetPackageEditorView mvpView) {
            mvpView.finishWithCancel();
        }
    }

}
