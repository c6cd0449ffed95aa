/*
 * Relays plan-flow screen commands to the attached views through Moxy's command queue. Each method
 * queues a command with beforeApply and calls every live view. It calls afterApply only when a
 * view exists, so a command issued while detached waits in the queue and replays when a view
 * attaches. Only initView survives delivery. The three navigation commands are one-shot, so they
 * are dropped after they run.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PlanFlowViewState extends MvpViewState<PlanFlowView> implements PlanFlowView {

    public class InitViewCommand extends ViewCommand<PlanFlowView> {
        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the newest initView command in the queue. Each
            // view that attaches is therefore set up once, no matter how many initView calls came
            // first.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlanFlowView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PlanFlowView view : views) {
                view.initView();
            }

            viewCommands.afterApply(command);
        }
    }

    public class NavigateBackCommand extends ViewCommand<PlanFlowView> {
        NavigateBackCommand() {
            // One-shot, so a view recreated after going back does not repeat the back navigation.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanFlowView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);
        // With no view attached the loop and afterApply are skipped, and the queued navigation
        // runs when the next view attaches.
        if (!hasNotView()) {
            for (PlanFlowView view : views) {
                view.navigateBack();
            }

            viewCommands.afterApply(command);
        }
    }

    public class NavigateToChoosePlanScreenCommand extends ViewCommand<PlanFlowView> {
        NavigateToChoosePlanScreenCommand() {
            super("navigateToChoosePlanScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanFlowView mvpView) {
            mvpView.navigateToChoosePlanScreen();
        }
    }

    @Override
    public void navigateToChoosePlanScreen() {
        // Each call queues separately, so two calls while detached open the plan-choice screen
        // twice on replay.
        NavigateToChoosePlanScreenCommand command = new NavigateToChoosePlanScreenCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PlanFlowView view : views) {
                view.navigateToChoosePlanScreen();
            }

            viewCommands.afterApply(command);
        }
    }

    public class CloseFlowCommand extends ViewCommand<PlanFlowView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlanFlowView mvpView) {
            mvpView.closeFlow();
        }
    }

    @Override
    public void closeFlow() {
        // Removed by afterApply once it has been delivered, so a later view never replays the
        // close.
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PlanFlowView view : views) {
                view.closeFlow();
            }

            viewCommands.afterApply(command);
        }
    }
}
