/*
 * Relays a presenter's tools survey calls to each attached ToolsSurveyView and records every call
 * as a Moxy command for views that attach later. Each method queues its command under that
 * command's strategy, stops if no view is attached, and otherwise calls each view and then lets
 * afterApply settle the queue. Only initView uses AddToEndSingleStrategy and so stays in the queue
 * for replay. All other commands are one-shot and are dropped once they have run, so calls made
 * while detached pile up and run in call order when a view attaches.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ToolsSurveyViewState extends MvpViewState<ToolsSurveyView> implements ToolsSurveyView {
    @Override
    public void updateFIDO2KeysButtonState(boolean isEnabled) {
        UpdateFido2KeysButtonCommand command = new UpdateFido2KeysButtonCommand(isEnabled);
        viewCommands.beforeApply(command);
        // Returning before afterApply leaves the one-shot command queued, which is how an update
        // made while detached reaches the next attached view.
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.updateFIDO2KeysButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateAgentForwardingButtonState(boolean isEnabled) {
        UpdateAgentForwardingButtonCommand command = new UpdateAgentForwardingButtonCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.updateAgentForwardingButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateJumpHostsButtonState(boolean isEnabled) {
        UpdateJumpHostsButtonCommand command = new UpdateJumpHostsButtonCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.updateJumpHostsButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The only call here that is kept after it runs: a view attaching later gets initView
     * replayed, but button states applied earlier are not applied to it again.
     */
    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.initView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateSshCertificatesButtonState(boolean isEnabled) {
        UpdateSshCertificatesButtonCommand command = new UpdateSshCertificatesButtonCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.updateSshCertificatesButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        // Requested while detached, the back navigation is carried out once when a view next
        // attaches.
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void sendCheckedNeededToolsInfo(IntroductoryOfferSurvey.NeededTools neededTools) {
        // The NeededTools object is stored by reference in the command, so on a deferred apply the
        // view receives that same object.
        SendNeededToolsInfoCommand command = new SendNeededToolsInfoCommand(neededTools);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.sendCheckedNeededToolsInfo(neededTools);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateSerialCableButtonState(boolean isEnabled) {
        UpdateSerialCableButtonCommand command = new UpdateSerialCableButtonCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.updateSerialCableButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateHttpSocksButtonState(boolean isEnabled) {
        UpdateHttpSocksButtonCommand command = new UpdateHttpSocksButtonCommand(isEnabled);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ToolsSurveyView view : views) {
            view.updateHttpSocksButtonState(isEnabled);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the flag from its own call; a later call queues a separate command rather than
     * changing this one.
     */
    public class UpdateFido2KeysButtonCommand extends ViewCommand<ToolsSurveyView> {

        public final boolean enabled;

        UpdateFido2KeysButtonCommand(boolean enabled) {
            // The tag matches the view method name, and OneExecutionStateStrategy removes the
            // command after it has been applied, so it is never replayed.
            super("updateFIDO2KeysButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.updateFIDO2KeysButtonState(enabled);
        }
    }

    public class UpdateAgentForwardingButtonCommand extends ViewCommand<ToolsSurveyView> {

        public final boolean enabled;

        UpdateAgentForwardingButtonCommand(boolean enabled) {
            super("updateAgentForwardingButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.updateAgentForwardingButtonState(enabled);
        }
    }

    public class UpdateJumpHostsButtonCommand extends ViewCommand<ToolsSurveyView> {

        public final boolean enabled;

        UpdateJumpHostsButtonCommand(boolean enabled) {
            super("updateJumpHostsButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.updateJumpHostsButtonState(enabled);
        }
    }

    public class InitViewCommand extends ViewCommand<ToolsSurveyView> {

        InitViewCommand() {
            // AddToEndSingleStrategy removes any earlier InitViewCommand before appending, so the
            // queue holds at most one and its place follows the most recent call.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.initView();
        }
    }

    public class UpdateSshCertificatesButtonCommand extends ViewCommand<ToolsSurveyView> {

        public final boolean enabled;

        UpdateSshCertificatesButtonCommand(boolean enabled) {
            super("updateSshCertificatesButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.updateSshCertificatesButtonState(enabled);
        }
    }

    public class NavigateBackCommand extends ViewCommand<ToolsSurveyView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class SendNeededToolsInfoCommand extends ViewCommand<ToolsSurveyView> {

        /**
         * Passed to the view exactly as received, with no check on its contents.
         */
        public final IntroductoryOfferSurvey.NeededTools tools;

        SendNeededToolsInfoCommand(IntroductoryOfferSurvey.NeededTools tools) {
            super("sendCheckedNeededToolsInfo", OneExecutionStateStrategy.class);
            this.tools = tools;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.sendCheckedNeededToolsInfo(tools);
        }
    }

    public class UpdateSerialCableButtonCommand extends ViewCommand<ToolsSurveyView> {

        public final boolean enabled;

        UpdateSerialCableButtonCommand(boolean enabled) {
            super("updateSerialCableButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.updateSerialCableButtonState(enabled);
        }
    }

    public class UpdateHttpSocksButtonCommand extends ViewCommand<ToolsSurveyView> {

        public final boolean enabled;

        UpdateHttpSocksButtonCommand(boolean enabled) {
            // Uses the same one-shot strategy as the other five button commands, so only the
            // initView command outlives its first apply.
            super("updateHttpSocksButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ToolsSurveyView mvpView) {
            mvpView.updateHttpSocksButtonState(enabled);
        }
    }
}
