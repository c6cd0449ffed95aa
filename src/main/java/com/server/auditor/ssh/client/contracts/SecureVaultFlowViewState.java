/*
 * Moxy view state for SecureVaultFlowView: each call becomes a ViewCommand and is recorded in
 * viewCommands through its strategy. It is then forwarded to every attached view before afterApply
 * runs. initView uses AddToEndSingleStrategy, so one copy stays queued and is replayed whenever a
 * view attaches. The two navigation calls and finishFlow use OneExecutionStateStrategy and are
 * delivered once, then removed.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SecureVaultFlowViewState extends MvpViewState<SecureVaultFlowView> implements SecureVaultFlowView {

    public class InitViewCommand extends ViewCommand<SecureVaultFlowView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SecureVaultFlowView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // Recorded before the attach check, so an initView issued with no view attached is still
        // applied when one attaches.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SecureVaultFlowView view : views) {
            view.initView();
        }
        // AddToEndSingleStrategy keeps the command after delivery, so a recreated view gets
        // initView again.
        viewCommands.afterApply(command);
    }

    public class NavigateToSecureVaultCommand extends ViewCommand<SecureVaultFlowView> {
        NavigateToSecureVaultCommand() {
            super("navigateToSecureVaultScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecureVaultFlowView mvpView) {
            mvpView.navigateToSecureVault();
        }
    }

    @Override
    public void navigateToSecureVault() {
        NavigateToSecureVaultCommand command = new NavigateToSecureVaultCommand();
        viewCommands.beforeApply(command);
        // If navigation is requested while no view is attached, the command waits in the queue and
        // the first view to attach navigates once.
        if (hasNotView()) {
            return;
        }
        for (SecureVaultFlowView view : views) {
            view.navigateToSecureVault();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Finishing the flow is one-shot: after delivery the command is removed, so a reattached view
     * is not finished again.
     */
    public class FinishFlowCommand extends ViewCommand<SecureVaultFlowView> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecureVaultFlowView mvpView) {
            mvpView.finishFlow();
        }
    }

    @Override
    public void finishFlow() {
        FinishFlowCommand command = new FinishFlowCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SecureVaultFlowView view : views) {
            view.finishFlow();
        }
        // Drops the command from the queue now that the attached views have handled it.
        viewCommands.afterApply(command);
    }

    public class NavigateToSecureSyncSetupCommand extends ViewCommand<SecureVaultFlowView> {
        NavigateToSecureSyncSetupCommand() {
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecureVaultFlowView mvpView) {
            mvpView.navigateToSecureSyncSetup();
        }
    }

    @Override
    public void navigateToSecureSyncSetup() {
        // Example: finishFlow followed by navigateToSecureSyncSetup while detached queues both; on
        // attach the view receives finishFlow first and then navigateToSecureSyncSetup.
        NavigateToSecureSyncSetupCommand command = new NavigateToSecureSyncSetupCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (SecureVaultFlowView view : views) {
            view.navigateToSecureSyncSetup();
        }
        viewCommands.afterApply(command);
    }

}
