/*
 * Records each navigation call as a Moxy view command before forwarding it, so views that attach
 * later or are recreated receive the right commands. Every method follows the same order: build
 * the command, queue it with beforeApply, stop if no view is attached, call the method on each
 * attached view, then call afterApply. The strategy given in each command's constructor decides
 * what the queue keeps: setup is replayed to every newly attached view, while the navigation
 * commands run once and are then dropped.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigationFlowViewState extends MvpViewState<NavigationFlowView> implements NavigationFlowView {

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // beforeApply runs before the early return, so the command is queued even with no view
        // attached; when a view attaches, the queue replays it.
        viewCommands.beforeApply(command);

        // With no view, afterApply is skipped, so a one-execution command stays queued and runs
        // once on the next attach instead of being lost.
        if (hasNotView()) return;

        for (NavigationFlowView view : views) {
            view.initView();
        }

        // For one-execution strategies afterApply removes the command, so it is not repeated when
        // the view is recreated.
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NavigationFlowView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NavigationFlowView view : views) {
            view.closeFlow();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToProSuccessfullyDeactivatedScreen() {
        NavigateToProSuccessfullyDeactivatedScreenCommand command = new NavigateToProSuccessfullyDeactivatedScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NavigationFlowView view : views) {
            view.navigateToProSuccessfullyDeactivatedScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToRequestExtensionScreen() {
        NavigateToRequestExtensionScreenCommand command = new NavigateToRequestExtensionScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NavigationFlowView view : views) {
            view.navigateToRequestExtensionScreen();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy: a new initView command replaces the earlier one, so a
     * reattached view gets a single setup call.
     */
    public class InitViewCommand extends ViewCommand<NavigationFlowView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NavigationFlowView mvpView) {
            mvpView.initView();
        }
    }

    /**
     * A replayed back step would navigate again on each recreation, so OneExecutionStateStrategy
     * drops it after it runs.
     */
    public class NavigateBackCommand extends ViewCommand<NavigationFlowView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationFlowView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class CloseFlowCommand extends ViewCommand<NavigationFlowView> {

        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationFlowView mvpView) {
            mvpView.closeFlow();
        }
    }

    public class NavigateToProSuccessfullyDeactivatedScreenCommand extends ViewCommand<NavigationFlowView> {

        NavigateToProSuccessfullyDeactivatedScreenCommand() {
            super("navigateToProSuccessfullyDeactivatedScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationFlowView mvpView) {
            mvpView.navigateToProSuccessfullyDeactivatedScreen();
        }
    }

    public class NavigateToRequestExtensionScreenCommand extends ViewCommand<NavigationFlowView> {

        NavigateToRequestExtensionScreenCommand() {
            super("navigateToRequestExtensionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationFlowView mvpView) {
            mvpView.navigateToRequestExtensionScreen();
        }
    }

}
