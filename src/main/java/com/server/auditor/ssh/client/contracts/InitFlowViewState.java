/*
 * Records the two PercentProgressView calls and forwards them to every attached view. showPercent
 * travels in CloseFlowCommand, a one-execution command that queues its int while detached and runs
 * it once. hidePercent travels in InitViewsCommand, which is stored with add-to-end-single and
 * replayed to each view that attaches.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class InitFlowViewState extends MvpViewState<PercentProgressView> implements PercentProgressView {
    @Override
    public void showPercent(int resultCode) {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand(resultCode);
        viewCommands.beforeApply(closeFlowCommand);
        if (hasNotView())
            return;
        for (PercentProgressView percentProgressView : views) {
            percentProgressView.showPercent(resultCode);
        }
        viewCommands.afterApply(closeFlowCommand);
    }

    @Override
    public void hidePercent() {
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        viewCommands.beforeApply(initViewsCommand);
        if (hasNotView())
            return;
        for (PercentProgressView percentProgressView : views) {
            percentProgressView.hidePercent();
        }
        viewCommands.afterApply(initViewsCommand);
    }

    /**
     * Only the latest hidePercent call is kept, so a view that attaches gets hidePercent once
     * during replay.
     */
    public class InitViewsCommand extends ViewCommand<PercentProgressView> {
        InitViewsCommand() {
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PercentProgressView v) {
            v.hidePercent();
        }
    }

    /**
     * resultCode holds the showPercent argument: for example, a call with 40 made while detached
     * later calls showPercent(40) once on the attached view.
     */
    public class CloseFlowCommand extends ViewCommand<PercentProgressView> {
        public final int resultCode;

        CloseFlowCommand(int resultCode) {
            super("closeFlow", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(PercentProgressView v) {
            v.showPercent(resultCode);
        }
    }
}
