/*
 * Moxy view state for SurveyView that stands between a presenter and its screens. Each SurveyView
 * call is wrapped in a ViewCommand and handed to the command queue before it goes to every
 * attached view. If no view is attached, the command stays queued and is applied through its apply
 * method once a view attaches. The strategy passed to each command decides how long it stays
 * queued. OneExecutionStateStrategy commands are dropped after one delivery, while
 * AddToEndSingleStrategy commands keep only the newest per tag and are replayed to each view that
 * attaches.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SurveyViewState extends MvpViewState<SurveyView> implements SurveyView {

    /**
     * Carries the hardware checkbox state; with the one-execution strategy a view that attaches
     * after delivery does not get it again.
     */
    public class UpdateHardwareButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateHardwareButtonStateCommand(boolean isEnabled) {
            // The tag string names the command inside the queue; the strategy class sets how the
            // queue keeps it.
            super("updateHardwareButtonState", OneExecutionStateStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            // Called by the queue when a view attaches after the command was queued without any
            // view present.
            mvpView.setHardwareChecked(enabled);
        }
    }

    public class UpdateOtherButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateOtherButtonStateCommand(boolean isEnabled) {
            super("updateOtherButtonState", OneExecutionStateStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setOtherChecked(enabled);
        }
    }

    /**
     * Has no payload; the one-execution strategy keeps a screen that attaches later from
     * navigating forward a second time.
     */
    public class NavigateToNextSurveyStageCommand extends ViewCommand<SurveyView> {
        NavigateToNextSurveyStageCommand() {
            super("navigateToNextSurveyStage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.navigateToNextSurveyStage();
        }
    }

    public class UpdateOnPremiseServersButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateOnPremiseServersButtonStateCommand(boolean isEnabled) {
            super("updateOnPremiseServersButtonState", OneExecutionStateStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setOnPremiseServersChecked(enabled);
        }
    }

    /**
     * Carries the state of the button driven by setCompleteSurveyButtonEnabled.
     * AddToEndSingleStrategy replaces any earlier command with this tag, so only the latest value
     * survives. For example, true then false while no view is attached leaves only false, and that
     * is what a view gets when it attaches.
     */
    public class UpdateContinueButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateContinueButtonStateCommand(boolean isEnabled) {
            super("updateContinueButtonState", AddToEndSingleStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setCompleteSurveyButtonEnabled(enabled);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so one initView stays queued and each view that attaches later
     * is initialised again.
     */
    public class InitViewCommand extends ViewCommand<SurveyView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.initView();
        }
    }

    public class UpdateNetworkDevicesButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateNetworkDevicesButtonStateCommand(boolean isEnabled) {
            super("updateNetworkDevicesButtonState", OneExecutionStateStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setNetworkDevicesChecked(enabled);
        }
    }

    /**
     * One-execution, so returning to the screen does not repeat the back navigation.
     */
    public class NavigateBackCommand extends ViewCommand<SurveyView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class UpdateCloudInfrastructureButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateCloudInfrastructureButtonStateCommand(boolean isEnabled) {
            super("updateCloudInfrastructureButtonState", OneExecutionStateStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setCloudInfrastructureChecked(enabled);
        }
    }

    public class UpdateIoTDevicesButtonStateCommand extends ViewCommand<SurveyView> {
        public final boolean enabled;

        UpdateIoTDevicesButtonStateCommand(boolean isEnabled) {
            super("updateIoTDevicesButtonState", OneExecutionStateStrategy.class);
            enabled = isEnabled;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setIoTDevicesChecked(enabled);
        }
    }

    /**
     * Keeps the ManageDevices object that was passed in and hands that same object to the view on
     * delivery or replay.
     */
    public class SendCheckedManageDevicesInfoCommand extends ViewCommand<SurveyView> {
        public final IntroductoryOfferSurvey.ManageDevices devices;

        SendCheckedManageDevicesInfoCommand(IntroductoryOfferSurvey.ManageDevices checkedDevices) {
            super("sendCheckedManageDevicesInfo", OneExecutionStateStrategy.class);
            devices = checkedDevices;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.sendCheckedManageDevicesInfo(devices);
        }
    }

    /**
     * Each forwarding method here has the same order of steps: queue the command, stop if no view
     * is attached, deliver it to every view, then let the strategy settle the queue.
     */
    @Override
    public void setHardwareChecked(boolean enabled) {
        UpdateHardwareButtonStateCommand command = new UpdateHardwareButtonStateCommand(enabled);
        // Runs before the view check so that the command is queued even when no view is attached
        // and can be replayed later.
        this.viewCommands.beforeApply(command);
        // With no attached view the method returns before afterApply, so the command is still
        // queued and goes to the next view that attaches.
        if (hasNotView()) return;

        // Sends the call to every attached view, not just one, so views attached at the same time
        // all get the same state.
        for (SurveyView view : this.views) {
            view.setHardwareChecked(enabled);
        }

        // After delivery the one-execution strategy removes the command, so it is not replayed to
        // views that attach later.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void navigateToNextSurveyStage() {
        // With no view attached, the navigation waits in the queue and runs once when a screen
        // attaches.
        NavigateToNextSurveyStageCommand command = new NavigateToNextSurveyStageCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SurveyView view : this.views) {
            view.navigateToNextSurveyStage();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setOnPremiseServersChecked(boolean enabled) {
        // Sets the on-premise servers checkbox state through the same queue-then-deliver path as
        // the hardware checkbox.
        UpdateOnPremiseServersButtonStateCommand command = new UpdateOnPremiseServersButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SurveyView view : this.views) {
            view.setOnPremiseServersChecked(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setIoTDevicesChecked(boolean enabled) {
        // Sets the IoT devices checkbox state; as a one-execution command it is delivered once and
        // then dropped.
        UpdateIoTDevicesButtonStateCommand command = new UpdateIoTDevicesButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SurveyView view : this.views) {
            view.setIoTDevicesChecked(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // Because the queue keeps this command after delivery, calling initView again replaces the
        // queued copy instead of adding a second one.
        InitViewCommand initViewCommand = new InitViewCommand();
        this.viewCommands.beforeApply(initViewCommand);
        if (hasNotView()) return;

        for (SurveyView view : this.views) {
            view.initView();
        }

        this.viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void navigateBack() {
        // Back navigation is queued when no view is attached, then runs once on the next attach.
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        this.viewCommands.beforeApply(navigateBackCommand);
        if (hasNotView()) return;

        for (SurveyView view : this.views) {
            view.navigateBack();
        }

        this.viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void setCloudInfrastructureChecked(boolean enabled) {
        // Sets the cloud infrastructure checkbox state through the same queue-then-deliver path as
        // the other checkbox commands.
        UpdateCloudInfrastructureButtonStateCommand command = new UpdateCloudInfrastructureButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SurveyView view : this.views) {
            view.setCloudInfrastructureChecked(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setOtherChecked(boolean enabled) {
        // Sets the state of the checkbox for other device types; as a one-execution command it is
        // delivered once and then dropped.
        UpdateOtherButtonStateCommand command = new UpdateOtherButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SurveyView view : this.views) {
            view.setOtherChecked(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setNetworkDevicesChecked(boolean enabled) {
        // Sets the network devices checkbox state through the same queue-then-deliver path as the
        // other checkbox commands.
        UpdateNetworkDevicesButtonStateCommand command = new UpdateNetworkDevicesButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SurveyView view : this.views) {
            view.setNetworkDevicesChecked(enabled);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void sendCheckedManageDevicesInfo(IntroductoryOfferSurvey.ManageDevices checkedDevices) {
        // The command keeps the caller's object, so changes made to it before delivery are what
        // the view receives.
        SendCheckedManageDevicesInfoCommand command = new SendCheckedManageDevicesInfoCommand(checkedDevices);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SurveyView view : this.views) {
            view.sendCheckedManageDevicesInfo(checkedDevices);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void setCompleteSurveyButtonEnabled(boolean enabled) {
        // Goes through UpdateContinueButtonStateCommand, whose queued copy stays after afterApply,
        // so a recreated screen gets the last enabled state back.
        UpdateContinueButtonStateCommand command = new UpdateContinueButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;

        for (SurveyView view : this.views) {
            view.setCompleteSurveyButtonEnabled(enabled);
        }

        this.viewCommands.afterApply(command);
    }
}
