package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for TeamVaultView. Each call wraps its arguments in a command, queues it, then
 * forwards it to every attached view. Which view method a command replays is set by its apply()
 * body, so match commands by that and not by class or tag name.
 */
public class OfferFlowViewState extends MvpViewState<TeamVaultView> implements TeamVaultView {

    @Override
    public void hideKeyboard() {
        NavigateToNetworkErrorScreenCommand navigateToNetworkErrorScreenCommand = new NavigateToNetworkErrorScreenCommand();
        // beforeApply must run before the hasNotView check. That way the command is already queued
        // when no view is attached and can be replayed once one attaches.
        viewCommands.beforeApply(navigateToNetworkErrorScreenCommand);

        // With no view attached, return early and skip afterApply. The command stays queued for
        // the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call, not only the most recent one.
        for (TeamVaultView view : views) {
            view.hideKeyboard();
        }

        // Under OneExecutionStateStrategy, afterApply drops the command from the queue. A view
        // that attaches later will not see it again.
        viewCommands.afterApply(navigateToNetworkErrorScreenCommand);
    }

    @Override
    public void showIntroductoryOffer(IntroductoryOfferGranted introductoryOfferGranted) {
        // The command keeps the same reference, not a copy. A replay passes whatever state that
        // object holds at that time.
        NavigateToCongratulationsScreenCommand navigateToCongratulationsScreenCommand = new NavigateToCongratulationsScreenCommand(
                introductoryOfferGranted);
        viewCommands.beforeApply(navigateToCongratulationsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showIntroductoryOffer(introductoryOfferGranted);
        }

        viewCommands.afterApply(navigateToCongratulationsScreenCommand);
    }

    @Override
    public void showSuccess() {
        NavigateToFreeForStudentsScreenCommand navigateToFreeForStudentsScreenCommand = new NavigateToFreeForStudentsScreenCommand();
        viewCommands.beforeApply(navigateToFreeForStudentsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(navigateToFreeForStudentsScreenCommand);
    }

    @Override
    public void setPageCount(int count) {
        // The int is stored in the command at call time. A replay passes that value, not a later
        // one.
        SetManageDevicesSurveyProgressBarMaxValueCommand setManageDevicesSurveyProgressBarMaxValueCommand = new SetManageDevicesSurveyProgressBarMaxValueCommand(
                count);
        viewCommands.beforeApply(setManageDevicesSurveyProgressBarMaxValueCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.setPageCount(count);
        }

        viewCommands.afterApply(setManageDevicesSurveyProgressBarMaxValueCommand);
    }

    @Override
    public void showStep(int index) {
        SetNeededToolsSurveyProgressBarMaxValueCommand setNeededToolsSurveyProgressBarMaxValueCommand = new SetNeededToolsSurveyProgressBarMaxValueCommand(
                index);
        viewCommands.beforeApply(setNeededToolsSurveyProgressBarMaxValueCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showStep(index);
        }

        viewCommands.afterApply(setNeededToolsSurveyProgressBarMaxValueCommand);
    }

    @Override
    public void showProgress() {
        // This is the one command here with AddToEndSingleStrategy. It stays queued after
        // afterApply, so each view that attaches later gets showProgress replayed.
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void showEmptyState() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void showContent() {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand();
        viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(closeFlowCommand);
    }

    @Override
    public void showFailure() {
        ShowProgressDialogCommand showProgressDialogCommand = new ShowProgressDialogCommand();
        viewCommands.beforeApply(showProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showFailure();
        }

        viewCommands.afterApply(showProgressDialogCommand);
    }

    @Override
    public void showRetry() {
        HideProgressDialogCommand hideProgressDialogCommand = new HideProgressDialogCommand();
        viewCommands.beforeApply(hideProgressDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(hideProgressDialogCommand);
    }

    @Override
    public void showOfferDays(int days) {
        SetAppUsageSurveyProgressBarMaxValueCommand setAppUsageSurveyProgressBarMaxValueCommand = new SetAppUsageSurveyProgressBarMaxValueCommand(
                days);
        viewCommands.beforeApply(setAppUsageSurveyProgressBarMaxValueCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showOfferDays(days);
        }

        viewCommands.afterApply(setAppUsageSurveyProgressBarMaxValueCommand);
    }

    @Override
    public void showTitleRes(int titleRes) {
        UpdateManageDevicesSurveyProgressBarCommand updateManageDevicesSurveyProgressBarCommand = new UpdateManageDevicesSurveyProgressBarCommand(
                titleRes);
        viewCommands.beforeApply(updateManageDevicesSurveyProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showTitleRes(titleRes);
        }

        viewCommands.afterApply(updateManageDevicesSurveyProgressBarCommand);
    }

    @Override
    public void showSubtitleRes(int subtitleRes) {
        UpdateNeededToolsSurveyProgressBarCommand updateNeededToolsSurveyProgressBarCommand = new UpdateNeededToolsSurveyProgressBarCommand(
                subtitleRes);
        viewCommands.beforeApply(updateNeededToolsSurveyProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showSubtitleRes(subtitleRes);
        }

        viewCommands.afterApply(updateNeededToolsSurveyProgressBarCommand);
    }

    @Override
    public void onBackPressed() {
        NavigateToErrorScreenCommand navigateToErrorScreenCommand = new NavigateToErrorScreenCommand();
        viewCommands.beforeApply(navigateToErrorScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.onBackPressed();
        }

        viewCommands.afterApply(navigateToErrorScreenCommand);
    }

    @Override
    public void setSelectedItem(int position) {
        UpdateAppUsageSurveyProgressBarCommand updateAppUsageSurveyProgressBarCommand = new UpdateAppUsageSurveyProgressBarCommand(
                position);
        viewCommands.beforeApply(updateAppUsageSurveyProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.setSelectedItem(position);
        }

        viewCommands.afterApply(updateAppUsageSurveyProgressBarCommand);
    }

    /**
     * The one-shot commands below are replayed at most once. If several are queued while no view
     * is attached, they run in call order when a view attaches.
     */
    public class NavigateToNetworkErrorScreenCommand extends ViewCommand<TeamVaultView> {

        /**
         * Package-private constructor, so only code in this package can create the command.
         */
        NavigateToNetworkErrorScreenCommand() {
            super("navigateToNetworkErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class NavigateToCongratulationsScreenCommand extends ViewCommand<TeamVaultView> {

        /**
         * Final field, so the value captured for replay cannot be reassigned after construction.
         */
        public final IntroductoryOfferGranted introductoryOfferGranted;

        NavigateToCongratulationsScreenCommand(IntroductoryOfferGranted introductoryOfferGranted) {
            super("navigateToCongratulationsScreen", OneExecutionStateStrategy.class);
            this.introductoryOfferGranted = introductoryOfferGranted;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showIntroductoryOffer(introductoryOfferGranted);
        }
    }

    public class NavigateToFreeForStudentsScreenCommand extends ViewCommand<TeamVaultView> {

        NavigateToFreeForStudentsScreenCommand() {
            super("navigateToFreeForStudentsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showSuccess();
        }
    }

    public class SetManageDevicesSurveyProgressBarMaxValueCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the count passed to setPageCount.
         */
        public final int maxValue;

        SetManageDevicesSurveyProgressBarMaxValueCommand(int maxValue) {
            super("setManageDevicesSurveyProgressBarMaxValue", OneExecutionStateStrategy.class);
            this.maxValue = maxValue;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.setPageCount(maxValue);
        }
    }

    public class SetNeededToolsSurveyProgressBarMaxValueCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the index passed to showStep.
         */
        public final int maxValue;

        SetNeededToolsSurveyProgressBarMaxValueCommand(int maxValue) {
            super("setNeededToolsSurveyProgressBarMaxValue", OneExecutionStateStrategy.class);
            this.maxValue = maxValue;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showStep(maxValue);
        }
    }

    public class SetAppUsageSurveyProgressBarMaxValueCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the day count passed to showOfferDays.
         */
        public final int maxValue;

        SetAppUsageSurveyProgressBarMaxValueCommand(int maxValue) {
            super("setAppUsageSurveyProgressBarMaxValue", OneExecutionStateStrategy.class);
            this.maxValue = maxValue;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showOfferDays(maxValue);
        }
    }

    public class UpdateManageDevicesSurveyProgressBarCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the resource id passed to showTitleRes.
         */
        public final int progress;

        UpdateManageDevicesSurveyProgressBarCommand(int progress) {
            super("updateManageDevicesSurveyProgressBar", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showTitleRes(progress);
        }
    }

    public class UpdateNeededToolsSurveyProgressBarCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the resource id passed to showSubtitleRes.
         */
        public final int progress;

        UpdateNeededToolsSurveyProgressBarCommand(int progress) {
            super("updateNeededToolsSurveyProgressBar", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showSubtitleRes(progress);
        }
    }

    public class UpdateAppUsageSurveyProgressBarCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the position passed to setSelectedItem.
         */
        public final int progress;

        UpdateAppUsageSurveyProgressBarCommand(int progress) {
            super("updateAppUsageSurveyProgressBar", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.setSelectedItem(progress);
        }
    }

    public class NavigateBackCommand extends ViewCommand<TeamVaultView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class CloseFlowCommand extends ViewCommand<TeamVaultView> {

        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showContent();
        }
    }

    public class NavigateToErrorScreenCommand extends ViewCommand<TeamVaultView> {

        NavigateToErrorScreenCommand() {
            super("navigateToErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.onBackPressed();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<TeamVaultView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showRetry();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<TeamVaultView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showFailure();
        }
    }

    /**
     * Each new InitViewCommand replaces any earlier one in the queue, so at most one is kept. It
     * is never removed after being applied.
     */
    public class InitViewCommand extends ViewCommand<TeamVaultView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showProgress();
        }
    }
}
