/*
 * Queues every progress, error and input-state call as a Moxy view command and forwards it to each
 * attached view. Each method builds its command, passes it to beforeApply, returns early when no
 * view is attached, calls all attached views, then calls afterApply; a call made while detached
 * therefore waits in the queue and reaches the next attached view. Only initView uses
 * AddToEndSingleStrategy and is replayed on every reattach; all other commands use
 * OneExecutionStateStrategy and are removed after they run once. Commands with arguments store
 * them in final fields so a replayed call gets the values originally passed.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself so callers can use it in place of a real view; its methods
 * include those ProgressAndErrorView inherits (initView, navigateUp, finishWithSuccess).
 */
public class ProgressAndErrorViewState extends MvpViewState<ProgressAndErrorView> implements ProgressAndErrorView {

    @Override
    public void showBadRequestError() {
        ShowBadRequestErrorCommand command = new ShowBadRequestErrorCommand();
        // Queued before the view check, so a bad-request error raised while no view is attached is
        // still shown once a view attaches.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here skips afterApply, which
        // leaves this one-shot command queued for the next view.
        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showBadRequestError();
        }

        // afterApply removes the one-execution command after delivery, so a recreated view does
        // not show the same error again.
        viewCommands.afterApply(command);
    }

    @Override
    public void showChangePasswordError() {
        ShowChangePasswordErrorCommand command = new ShowChangePasswordErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showChangePasswordError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * initView is declared in a parent interface, not in ProgressAndErrorView itself; its command
     * is the only one kept for replay on every attach.
     */
    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyTokenError() {
        ShowEmptyTokenErrorCommand command = new ShowEmptyTokenErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showEmptyTokenError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate one-shot commands; if both are issued while detached, the queue
     * keeps them in call order, so an attaching view shows the dialog and then hides it.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Because this is one-shot rather than kept, a view recreated after the hide has run sees no
     * dialog at all, as neither command is replayed.
     */
    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnexpectedError() {
        ShowUnexpectedErrorCommand command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showUnexpectedError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * navigateUp comes from the inherited contract; as a one-shot command it never repeats on
     * recreation, so the view navigates up only once.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSnackBar(String message) {
        // The message is stored in the command so a queued call passes the same text when it is
        // delivered later.
        ShowErrorSnackBarCommand command = new ShowErrorSnackBarCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showErrorSnackBar(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The int code is kept on the command; two throttling errors raised while detached are both
     * queued and delivered in order.
     */
    @Override
    public void showThrottlingError(int code) {
        ShowThrottlingErrorCommand command = new ShowThrottlingErrorCommand(code);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showThrottlingError(code);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Input-field error text is also one-shot, so a recreated view does not get it back from this
     * queue.
     */
    @Override
    public void updateInputFieldError(String errorText) {
        UpdateInputFieldErrorCommand command = new UpdateInputFieldErrorCommand(errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.updateInputFieldError(errorText);
        }

        viewCommands.afterApply(command);
    }

    /**
     * enabled is captured per call; several updates while detached are all queued and replayed in
     * order, so the last one decides the final button state.
     */
    @Override
    public void updateConfirmButtonState(boolean enabled) {
        UpdateConfirmButtonStateCommand command = new UpdateConfirmButtonStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.updateConfirmButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showChangePasswordBlocked() {
        ShowChangePasswordBlockedCommand command = new ShowChangePasswordBlockedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.showChangePasswordBlocked();
        }

        viewCommands.afterApply(command);
    }

    /**
     * finishWithSuccess is inherited as well; being one-shot, it runs once and is then dropped
     * from the queue.
     */
    @Override
    public void finishWithSuccess() {
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ProgressAndErrorView view : views) {
            view.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The first super argument is the command's tag, here the name of the method it forwards to;
     * the second picks the strategy class.
     */
    public class ShowBadRequestErrorCommand extends ViewCommand<ProgressAndErrorView> {

        ShowBadRequestErrorCommand() {
            super("showBadRequestError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            // apply is what the queue calls to replay the command on a view that attaches later.
            mvpView.showBadRequestError();
        }
    }

    public class ShowChangePasswordErrorCommand extends ViewCommand<ProgressAndErrorView> {

        ShowChangePasswordErrorCommand() {
            super("showChangePasswordError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showChangePasswordError();
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest initView in the queue and leaves it there after
     * it runs, so every attaching view is set up again.
     */
    public class InitViewCommand extends ViewCommand<ProgressAndErrorView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.initView();
        }
    }

    public class ShowEmptyTokenErrorCommand extends ViewCommand<ProgressAndErrorView> {

        ShowEmptyTokenErrorCommand() {
            super("showEmptyTokenError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showEmptyTokenError();
        }
    }

    public class ShowProgressDialogCommand extends ViewCommand<ProgressAndErrorView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ProgressAndErrorView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ProgressAndErrorView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<ProgressAndErrorView> {

        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showUnexpectedError();
        }
    }

    /**
     * showKeyboard is one-shot, so reopening the keyboard after recreation is not driven by this
     * queue.
     */
    public class ShowKeyboardCommand extends ViewCommand<ProgressAndErrorView> {

        ShowKeyboardCommand() {
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showKeyboard();
        }
    }

    /**
     * Command for the inherited navigateUp; delivered once and then removed, so back navigation is
     * not replayed.
     */
    public class NavigateUpCommand extends ViewCommand<ProgressAndErrorView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<ProgressAndErrorView> {

        /**
         * Final field holding the argument for later replay; apply passes it rather than any
         * current value.
         */
        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showErrorSnackBar(this.message);
        }
    }

    public class ShowThrottlingErrorCommand extends ViewCommand<ProgressAndErrorView> {

        /**
         * Throttling code given to the view when this command runs, either at once or on a later
         * attach.
         */
        public final int code;

        ShowThrottlingErrorCommand(int code) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showThrottlingError(this.code);
        }
    }

    public class UpdateInputFieldErrorCommand extends ViewCommand<ProgressAndErrorView> {

        /**
         * Error text held for apply; the command keeps whatever String was passed, null included.
         */
        public final String errorText;

        UpdateInputFieldErrorCommand(String errorText) {
            super("updateInputFieldError", OneExecutionStateStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.updateInputFieldError(this.errorText);
        }
    }

    public class UpdateConfirmButtonStateCommand extends ViewCommand<ProgressAndErrorView> {

        /**
         * Button state captured at call time; each queued command replays its own value.
         */
        public final boolean enabled;

        UpdateConfirmButtonStateCommand(boolean enabled) {
            super("updateConfirmButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.updateConfirmButtonState(this.enabled);
        }
    }

    public class ShowChangePasswordBlockedCommand extends ViewCommand<ProgressAndErrorView> {

        ShowChangePasswordBlockedCommand() {
            super("showChangePasswordBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.showChangePasswordBlocked();
        }
    }

    /**
     * Command for the inherited finishWithSuccess, removed from the queue after it runs once.
     */
    public class FinishWithSuccessCommand extends ViewCommand<ProgressAndErrorView> {

        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ProgressAndErrorView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

}
