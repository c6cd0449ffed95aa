/*
 * Implements the phone-number view interface on Moxy's view state, so a presenter talks to this
 * object rather than to screens. Every method takes one path: build a command, queue it with
 * beforeApply, call the method directly on each attached view, then report it with afterApply.
 * With no view attached a method stops after queuing, and the command's strategy decides what a
 * later view receives. The commands are inner classes whose apply replays one call on one view.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for EnterPhoneNumberTwoFactorAuthView. Each call is queued as a command and
 * forwarded to the attached views; only initView is replayed to views that attach later.
 */
public class EnterPhoneNumberTwoFactorAuthViewState extends MvpViewState<EnterPhoneNumberTwoFactorAuthView> implements EnterPhoneNumberTwoFactorAuthView {
    @Override
    public void initView() {
        // A new command object is made on every call; the strategy, not the instance, decides
        // which earlier initView entries are removed.
        InitViewCommand initViewCommand = new InitViewCommand();
        // Queued before the view check, so a call made while no view is attached reaches the
        // next view that attaches.
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView())
            return;
        // Attached views are called in turn; the command's apply is not used here, only when the
        // queue is replayed to a view that attaches.
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.initView();
        }
        // Lets the strategy drop a one-shot command once the attached views have it.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        // With no view attached, the return skips afterApply, so this one-shot command stays
        // queued and runs once on the next view to attach.
        viewCommands.beforeApply(navigateBackCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Progress commands queue in call order, so a show and a hide made while no view is
        // attached reach the next view as show, then hide.
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void navigateToCodeVerification() {
        // Queued and sent like navigateBack; it takes no data, so its command holds nothing but
        // its tag and strategy.
        NavigateToCodeVerificationCommand navigateToCodeVerificationCommand = new NavigateToCodeVerificationCommand();
        viewCommands.beforeApply(navigateToCodeVerificationCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.navigateToCodeVerification();
        }
        viewCommands.afterApply(navigateToCodeVerificationCommand);
    }

    @Override
    public void showNetworkError() {
        // showNetworkError and showUnexpectedError are separate command types, so each is queued
        // and dropped on its own.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(showNetworkErrorCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.showNetworkError();
        }
        viewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showUnexpectedError() {
        ShowUnexpectedErrorCommand showUnexpectedErrorCommand = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(showUnexpectedErrorCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.showUnexpectedError();
        }
        viewCommands.afterApply(showUnexpectedErrorCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        // The command keeps the message so a replay to a later view shows the same text; a null
        // message is passed on as null.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView())
            return;
        for (EnterPhoneNumberTwoFactorAuthView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Only the latest initView is kept and replayed to every view that attaches.
     */
    public class InitViewCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        InitViewCommand() {
            // The first argument is the command's tag and the second the strategy class that
            // places the command in the queue.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.initView();
        }
    }

    /**
     * Navigation and errors are one-shot, so a recreated view does not repeat them.
     */
    public class NavigateBackCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.navigateBack();
        }
    }

    public class ShowProgressCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class NavigateToCodeVerificationCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        NavigateToCodeVerificationCommand() {
            super("navigateToCodeVerification", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.navigateToCodeVerification();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.showUnexpectedError();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<EnterPhoneNumberTwoFactorAuthView> {
        /**
         * Public and final, so the queued text cannot change between the call and a later replay.
         */
        public final String message;

        ShowErrorMessageCommand(String message) {
            // Each call builds its own command with the message it was given, so two errors in a
            // row queue two commands with their own texts.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(EnterPhoneNumberTwoFactorAuthView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }
}
