/*
 * Records each ChoosePlanFlowView call as a command and forwards it to every attached view.
 * initView is stored with add-to-end-single, so each view that attaches is set up again from the
 * latest call. Closing the flow, opening the support page and moving to plan choice use
 * one-execution commands. These wait in the queue while no view is attached and are dropped after
 * they run once.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChoosePlanFlowViewState extends MvpViewState<ChoosePlanFlowView> implements ChoosePlanFlowView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView())
            return;
        for (ChoosePlanFlowView choosePlanFlowView : views) {
            choosePlanFlowView.initView();
        }
        viewCommands.afterApply(initViewCommand);
    }

    /**
     * If closeFlow is called while detached, the early return skips afterApply, so the close still
     * happens on the next attach rather than being lost.
     */
    @Override
    public void closeFlow() {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand();
        viewCommands.beforeApply(closeFlowCommand);
        if (hasNotView())
            return;
        for (ChoosePlanFlowView choosePlanFlowView : views) {
            choosePlanFlowView.closeFlow();
        }
        viewCommands.afterApply(closeFlowCommand);
    }

    @Override
    public void openSupportSitePage() {
        OpenSupportSitePageCommand openSupportSitePageCommand = new OpenSupportSitePageCommand();
        viewCommands.beforeApply(openSupportSitePageCommand);
        if (hasNotView())
            return;
        for (ChoosePlanFlowView choosePlanFlowView : views) {
            choosePlanFlowView.openSupportSitePage();
        }
        viewCommands.afterApply(openSupportSitePageCommand);
    }

    /**
     * Running once matters here: a view that reattaches after navigating does not open the plan
     * screen a second time.
     */
    @Override
    public void navigateToChoosePlanScreen() {
        NavigateToChoosePlanCommand navigateToChoosePlanCommand = new NavigateToChoosePlanCommand();
        viewCommands.beforeApply(navigateToChoosePlanCommand);
        if (hasNotView())
            return;
        for (ChoosePlanFlowView choosePlanFlowView : views) {
            choosePlanFlowView.navigateToChoosePlanScreen();
        }
        viewCommands.afterApply(navigateToChoosePlanCommand);
    }

    /**
     * apply is what the replay calls on a newly attached view; the command carries no arguments,
     * so every replay does the same setup.
     */
    public class InitViewCommand extends ViewCommand<ChoosePlanFlowView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView v) {
            v.initView();
        }
    }

    public class NavigateToChoosePlanCommand extends ViewCommand<ChoosePlanFlowView> {
        NavigateToChoosePlanCommand() {
            super("navigateToChoosePlanScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView v) {
            v.navigateToChoosePlanScreen();
        }
    }

    public class CloseFlowCommand extends ViewCommand<ChoosePlanFlowView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView v) {
            v.closeFlow();
        }
    }


    /**
     * Same one-execution handling as navigation, so the support page opens at most once per call.
     */
    public class OpenSupportSitePageCommand extends ViewCommand<ChoosePlanFlowView> {
        OpenSupportSitePageCommand() {
            super("openSupportSitePage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChoosePlanFlowView v) {
            v.openSupportSitePage();
        }
    }
}
