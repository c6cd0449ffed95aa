/*
 * Records SubscriptionFlowView calls as commands and forwards them to every attached view.
 * initViews and startAnimation are stored with add-to-end-single and replayed in list order to
 * each view that attaches. closeFlow is a one-execution command, queued while detached and dropped
 * after it runs once.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SubscriptionFlowViewState extends MvpViewState<SubscriptionFlowView> implements SubscriptionFlowView {
    /**
     * resultCode travels with the command, so a close made while detached reaches the next view
     * once with the same code.
     */
    @Override
    public void closeFlow(int resultCode) {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand(resultCode);
        viewCommands.beforeApply(closeFlowCommand);
        if (hasNotView())
            return;
        for (SubscriptionFlowView subscriptionFlowView : views) {
            subscriptionFlowView.closeFlow(resultCode);
        }
        viewCommands.afterApply(closeFlowCommand);
    }

    /**
     * The command keeps the periodInfo reference for replay. Calling initViews, then
     * startAnimation, then initViews again leaves the list as startAnimation then initViews, so a
     * reattaching view animates before its views are refilled.
     */
    @Override
    public void initViews(SubscriptionPeriodInfo periodInfo) {
        InitViewsCommand initViewsCommand = new InitViewsCommand(periodInfo);
        viewCommands.beforeApply(initViewsCommand);
        if (hasNotView())
            return;
        for (SubscriptionFlowView subscriptionFlowView : views) {
            subscriptionFlowView.initViews(periodInfo);
        }
        viewCommands.afterApply(initViewsCommand);
    }

    /**
     * Because it stays stored, each view that attaches starts the animation again from the replay.
     */
    @Override
    public void startAnimation() {
        StartAnimationCommand startAnimationCommand = new StartAnimationCommand();
        viewCommands.beforeApply(startAnimationCommand);
        if (hasNotView())
            return;
        for (SubscriptionFlowView subscriptionFlowView : views) {
            subscriptionFlowView.startAnimation();
        }
        viewCommands.afterApply(startAnimationCommand);
    }

    public class InitViewsCommand extends ViewCommand<SubscriptionFlowView> {
        public final SubscriptionPeriodInfo periodInfo;

        InitViewsCommand(SubscriptionPeriodInfo periodInfo) {
            super("initViews", AddToEndSingleStrategy.class);
            this.periodInfo = periodInfo;
        }

        @Override
        public void apply(SubscriptionFlowView v) {
            v.initViews(periodInfo);
        }
    }

    public class CloseFlowCommand extends ViewCommand<SubscriptionFlowView> {
        public final int resultCode;

        CloseFlowCommand(int resultCode) {
            super("closeFlow", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(SubscriptionFlowView v) {
            v.closeFlow(resultCode);
        }
    }


    /**
     * Takes no arguments; a newer startAnimation call replaces this one in the stored list.
     */
    public class StartAnimationCommand extends ViewCommand<SubscriptionFlowView> {
        StartAnimationCommand() {
            super("startAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionFlowView v) {
            v.startAnimation();
        }
    }
}
