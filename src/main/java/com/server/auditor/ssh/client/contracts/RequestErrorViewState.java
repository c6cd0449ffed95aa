/*
 * Moxy view state for RequestErrorView: each call is wrapped in a command, recorded in the
 * viewCommands queue, then forwarded to every attached view. initView uses AddToEndSingleStrategy,
 * so only its latest call stays queued and is replayed when a view reattaches. navigateBack and
 * retryLastRequest use OneExecutionStateStrategy, so each is delivered once and then dropped.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequestErrorViewState extends MvpViewState<RequestErrorView> implements RequestErrorView {

    public class InitViewCommand extends ViewCommand<RequestErrorView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RequestErrorView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        // With no view attached, the method returns before afterApply and leaves the command
        // queued, so it runs when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (RequestErrorView view : views) {
            view.initView();
        }
        viewCommands.afterApply(command);
    }

    public class NavigateBackCommand extends ViewCommand<RequestErrorView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestErrorView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RequestErrorView view : views) {
            view.navigateBack();
        }
        // Removing the command here keeps a reattached screen from navigating back a second time.
        viewCommands.afterApply(command);
    }

    public class RetryLastRequestCommand extends ViewCommand<RequestErrorView> {
        RetryLastRequestCommand() {
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequestErrorView mvpView) {
            mvpView.retryLastRequest();
        }
    }

    @Override
    public void retryLastRequest() {
        // A retry requested while the screen is detached is kept in the queue and fires once on
        // attach, not on every reattach.
        RetryLastRequestCommand command = new RetryLastRequestCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (RequestErrorView view : views) {
            view.retryLastRequest();
        }
        viewCommands.afterApply(command);
    }

}
