/*
 * Sits between a presenter and every attached AppUsageSurveyView, recording each call as a Moxy
 * command before forwarding it. Each method builds its command and hands it to
 * viewCommands.beforeApply so the command's strategy can store it. It then returns early when no
 * view is attached, and otherwise calls each view and then afterApply. Stored commands are
 * replayed through apply when a view attaches, so a view created after the calls still receives
 * them.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AppUsageSurveyViewState extends MvpViewState<AppUsageSurveyView> implements AppUsageSurveyView {
    /**
     * A one-execution command: when no view is attached, the early return skips afterApply, so the
     * command stays queued and runs once on the next attach. After it runs it is dropped, so a
     * later reattach does not navigate again.
     */
    @Override
    public void navigateToNextSurveyStage() {
        NavigateToNextStageCommand navigateToNextStageCommand = new NavigateToNextStageCommand();
        viewCommands.beforeApply(navigateToNextStageCommand);
        if (hasNotView())
            return;
        for (AppUsageSurveyView appUsageSurveyView : views) {
            appUsageSurveyView.navigateToNextSurveyStage();
        }
        viewCommands.afterApply(navigateToNextStageCommand);
    }

    /**
     * The chosen type travels inside the command, so a selection queued while detached reaches the
     * next view once, with the same value.
     */
    @Override
    public void selectAppUsageType(IntroductoryOfferSurvey.AppUsageType usageType) {
        SelectAppUsageTypeCommand selectAppUsageTypeCommand = new SelectAppUsageTypeCommand(usageType);
        viewCommands.beforeApply(selectAppUsageTypeCommand);
        if (hasNotView())
            return;
        for (AppUsageSurveyView appUsageSurveyView : views) {
            appUsageSurveyView.selectAppUsageType(usageType);
        }
        viewCommands.afterApply(selectAppUsageTypeCommand);
    }

    /**
     * Add-to-end-single replaces any earlier stored initView, so each view that attaches is
     * initialised once from the replay, however many times this was called.
     */
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView())
            return;
        for (AppUsageSurveyView appUsageSurveyView : views) {
            appUsageSurveyView.initView();
        }
        viewCommands.afterApply(initViewCommand);
    }

    /**
     * Also run once and then dropped, so a recreated view does not receive the same
     * sendSelectedAppUsageType call a second time.
     */
    @Override
    public void sendSelectedAppUsageType(IntroductoryOfferSurvey.AppUsageType usageType) {
        SendAppUsageTypeCommand sendAppUsageTypeCommand = new SendAppUsageTypeCommand(usageType);
        viewCommands.beforeApply(sendAppUsageTypeCommand);
        if (hasNotView())
            return;
        for (AppUsageSurveyView appUsageSurveyView : views) {
            appUsageSurveyView.sendSelectedAppUsageType(usageType);
        }
        viewCommands.afterApply(sendAppUsageTypeCommand);
    }

    /**
     * Only the latest value is kept for replay: calls with false and then true leave one stored
     * command, and a newly attached view gets true.
     */
    @Override
    public void updateContinueButtonState(boolean enabled) {
        UpdateContinueButtonCommand updateContinueButtonCommand = new UpdateContinueButtonCommand(enabled);
        viewCommands.beforeApply(updateContinueButtonCommand);
        if (hasNotView())
            return;
        for (AppUsageSurveyView appUsageSurveyView : views) {
            appUsageSurveyView.updateContinueButtonState(enabled);
        }
        viewCommands.afterApply(updateContinueButtonCommand);
    }

    /**
     * The final enabled field makes a stored command reapply exactly the value captured when it
     * was created.
     */
    public class UpdateContinueButtonCommand extends ViewCommand<AppUsageSurveyView> {
        public final boolean enabled;

        UpdateContinueButtonCommand(boolean enabled) {
            super("updateContinueButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(AppUsageSurveyView v) {
            v.updateContinueButtonState(enabled);
        }
    }

    public class NavigateToNextStageCommand extends ViewCommand<AppUsageSurveyView> {
        NavigateToNextStageCommand() {
            super("navigateToNextSurveyStage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AppUsageSurveyView v) {
            v.navigateToNextSurveyStage();
        }
    }

    public class SelectAppUsageTypeCommand extends ViewCommand<AppUsageSurveyView> {
        public final IntroductoryOfferSurvey.AppUsageType usageType;

        SelectAppUsageTypeCommand(IntroductoryOfferSurvey.AppUsageType usageType) {
            super("selectAppUsageType", OneExecutionStateStrategy.class);
            this.usageType = usageType;
        }

        @Override
        public void apply(AppUsageSurveyView v) {
            v.selectAppUsageType(usageType);
        }
    }

    public class InitViewCommand extends ViewCommand<AppUsageSurveyView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AppUsageSurveyView v) {
            v.initView();
        }
    }

    public class SendAppUsageTypeCommand extends ViewCommand<AppUsageSurveyView> {
        public final IntroductoryOfferSurvey.AppUsageType usageType;

        SendAppUsageTypeCommand(IntroductoryOfferSurvey.AppUsageType usageType) {
            super("sendSelectedAppUsageTypeInfo", OneExecutionStateStrategy.class);
            this.usageType = usageType;
        }

        @Override
        public void apply(AppUsageSurveyView v) {
            v.sendSelectedAppUsageType(usageType);
        }
    }
}
