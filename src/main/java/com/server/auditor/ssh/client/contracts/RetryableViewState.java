/*
 * Records RetryFlowView calls as commands and forwards them to every attached view. initView is
 * stored with add-to-end-single, so each view that attaches is set up from the latest call.
 * closeFlow and retryLastRequest are one-execution commands, queued while no view is attached and
 * dropped after one run.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RetryableViewState extends MvpViewState<RetryFlowView> implements RetryFlowView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView())
            return;
        for (RetryFlowView retryFlowView : views) {
            retryFlowView.initView();
        }
        viewCommands.afterApply(initViewCommand);
    }

    /**
     * A close requested while detached still happens on the next attach, because the early return
     * skips afterApply and leaves the command queued.
     */
    @Override
    public void closeFlow() {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand();
        viewCommands.beforeApply(closeFlowCommand);
        if (hasNotView())
            return;
        for (RetryFlowView retryFlowView : views) {
            retryFlowView.closeFlow();
        }
        viewCommands.afterApply(closeFlowCommand);
    }

    /**
     * Running once matters for a retry: a retry asked for while detached fires on the next attach,
     * and a later reattach does not repeat the request.
     */
    @Override
    public void retryLastRequest() {
        RetryLastRequestCommand retryLastRequestCommand = new RetryLastRequestCommand();
        viewCommands.beforeApply(retryLastRequestCommand);
        if (hasNotView())
            return;
        for (RetryFlowView retryFlowView : views) {
            retryFlowView.retryLastRequest();
        }
        viewCommands.afterApply(retryLastRequestCommand);
    }

    /**
     * Replayed to every view that attaches; it carries no data, so each replay does the same
     * setup.
     */
    public class InitViewCommand extends ViewCommand<RetryFlowView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RetryFlowView v) {
            v.initView();
        }
    }

    public class CloseFlowCommand extends ViewCommand<RetryFlowView> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryFlowView v) {
            v.closeFlow();
        }
    }


    public class RetryLastRequestCommand extends ViewCommand<RetryFlowView> {
        RetryLastRequestCommand() {
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryFlowView v) {
            v.retryLastRequest();
        }
    }
}
