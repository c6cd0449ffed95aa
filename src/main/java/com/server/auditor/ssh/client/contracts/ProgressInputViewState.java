/*
 * Relays commands for an input screen with a progress dialog, keyboard, field error, confirm
 * button and success exit to the attached views. Every public method builds a command holding its
 * argument, passes it to beforeApply and calls each view, then calls afterApply only if a view is
 * attached. initView uses AddToEndSingleStrategy and stays queued, so views that attach later are
 * set up. All other commands are one-shot: when a view is present they run once and are removed,
 * and when none is present they wait in the queue to replay in call order.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ProgressInputViewState extends MvpViewState<ProgressInputView> implements ProgressInputView {

    public class InitViewCommand extends ViewCommand<ProgressInputView> {
        InitViewCommand() {
            // Only the newest initView stays queued, so repeated calls give a new view a single
            // setup.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // Queuing before the view check lets a detached screen catch up later. Calls made in the
        // order show dialog, field error, hide dialog replay in that same order.
        viewCommands.beforeApply(command);
        // When no view exists afterApply is skipped, so one-shot commands stay queued instead of
        // being lost.
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.initView();
            }

            viewCommands.afterApply(command);
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<ProgressInputView> {
        ShowProgressDialogCommand() {
            // Show and hide are both one-shot and are never merged. A show followed by a hide
            // while detached replays both in order, which leaves the dialog hidden.
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.showProgressDialog();
            }

            viewCommands.afterApply(command);
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ProgressInputView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.hideProgressDialog();
            }

            viewCommands.afterApply(command);
        }
    }

    public class ShowKeyboardCommand extends ViewCommand<ProgressInputView> {
        ShowKeyboardCommand() {
            // One-shot, so the keyboard is requested only once and not again when a view
            // reattaches.
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.showKeyboard();
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.showKeyboard();
            }

            viewCommands.afterApply(command);
        }
    }

    public class NavigateUpCommand extends ViewCommand<ProgressInputView> {
        NavigateUpCommand() {
            // After delivery this is removed from the queue, so a reattached view does not
            // navigate up again.
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.navigateUp();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.navigateUp();
            }

            viewCommands.afterApply(command);
        }
    }

    public class UpdateInputFieldErrorCommand extends ViewCommand<ProgressInputView> {
        /**
         * Passed to the view exactly as given; nothing here checks for null or empty text.
         */
        public final String error;

        UpdateInputFieldErrorCommand(String error) {
            // Each error update is kept, so two updates while detached replay in order and the
            // second error is the one shown.
            super("updateInputFieldError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.updateInputFieldError(error);
        }
    }

    @Override
    public void updateInputFieldError(String error) {
        UpdateInputFieldErrorCommand command = new UpdateInputFieldErrorCommand(error);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.updateInputFieldError(error);
            }

            viewCommands.afterApply(command);
        }
    }

    public class UpdateConfirmButtonStateCommand extends ViewCommand<ProgressInputView> {
        public final boolean enabled;

        UpdateConfirmButtonStateCommand(boolean enabled) {
            // Every change is queued, so disabling then enabling while detached replays both and
            // leaves the button enabled.
            super("updateConfirmButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.updateConfirmButtonState(enabled);
        }
    }

    @Override
    public void updateConfirmButtonState(boolean enabled) {
        UpdateConfirmButtonStateCommand command = new UpdateConfirmButtonStateCommand(enabled);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.updateConfirmButtonState(enabled);
            }

            viewCommands.afterApply(command);
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<ProgressInputView> {
        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressInputView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    @Override
    public void finishWithSuccess() {
        // One-shot, so the success exit runs once and a view that attaches later does not repeat
        // it.
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (ProgressInputView view : views) {
                view.finishWithSuccess();
            }

            viewCommands.afterApply(command);
        }
    }
}
