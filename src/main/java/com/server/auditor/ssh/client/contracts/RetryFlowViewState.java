/*
 * Queues each RetryFlowView call as a command, then delivers it to every attached view; with no
 * view attached the command waits in the queue for the next view to attach. initView is kept and
 * replayed on each attach, while closeFlow and retryLastRequest are delivered once and then
 * removed.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for RetryFlowView. Calls are queued as commands and replayed to views that attach
 * later.
 */
public class RetryFlowViewState
        extends MvpViewState<RetryFlowView>
        implements RetryFlowView {

    @Override
    public void initView() {
        RetryInitViewCommand command = new RetryInitViewCommand();
        // Queueing before the hasNotView check is what lets a retry or close requested while
        // detached still arrive once a view attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RetryFlowView view : views) {
            view.initView();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        RetryCloseFlowCommand command = new RetryCloseFlowCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RetryFlowView view : views) {
            view.closeFlow();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void retryLastRequest() {
        RetryLastRequestCommand command = new RetryLastRequestCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (RetryFlowView view : views) {
            view.retryLastRequest();
        }

        this.viewCommands.afterApply(command);
    }

    public class RetryInitViewCommand
            extends ViewCommand<RetryFlowView> {

        RetryInitViewCommand() {
            // The initView tag with AddToEndSingleStrategy replaces any earlier queued init, so at
            // most one stays queued and it is replayed on every attach.
            super("initView",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RetryFlowView mvpView) {
            mvpView.initView();
        }
    }

    public class RetryCloseFlowCommand
            extends ViewCommand<RetryFlowView> {

        RetryCloseFlowCommand() {
            super("closeFlow",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryFlowView mvpView) {
            mvpView.closeFlow();
        }
    }

    public class RetryLastRequestCommand
            extends ViewCommand<RetryFlowView> {

        RetryLastRequestCommand() {
            // OneExecutionStateStrategy removes this command after it is delivered, so a view that
            // reattaches does not repeat the last request a second time.
            super("retryLastRequest",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryFlowView mvpView) {
            mvpView.retryLastRequest();
        }
    }
}
