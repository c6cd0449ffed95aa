/*
 * Records each MultikeyPromotionView call as a command, passes it to every attached view and
 * leaves its strategy to decide what a later view receives. Loading and the promotion each keep
 * only their latest copy; the dialog command stays queued until some view has received it. Each
 * method queues with beforeApply, returns if no view is attached, and otherwise calls the views
 * and then afterApply.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for MultikeyPromotionView. Loading and the promotion are replayed to views that
 * attach later; the dialog is shown once.
 */
public class MultikeyPromotionViewState extends MvpViewState<MultikeyPromotionView> implements MultikeyPromotionView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Queued before the view check, so a call made while no view is attached reaches the
        // next view that attaches.
        viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView())
            return;
        for (MultikeyPromotionView view : views) {
            view.showLoading();
        }
        // Lets the strategy drop a one-shot command once the attached views have it.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showPromotion() {
        // Loading and promotion are separate command classes, so showing the promotion does not
        // drop the queued loading command; a view attached after showLoading then showPromotion
        // replays both, promotion last.
        ShowPromotionCommand showPromotionCommand = new ShowPromotionCommand();
        viewCommands.beforeApply(showPromotionCommand);
        if (hasNotView())
            return;
        for (MultikeyPromotionView view : views) {
            view.showPromotion();
        }
        viewCommands.afterApply(showPromotionCommand);
    }

    @Override
    public void showMultikeyDialog() {
        // Called while no view is attached, the dialog waits and opens on the next view to attach;
        // each such call queues its own command.
        ShowMultikeyDialogCommand showMultikeyDialogCommand = new ShowMultikeyDialogCommand();
        viewCommands.beforeApply(showMultikeyDialogCommand);
        if (hasNotView())
            return;
        for (MultikeyPromotionView view : views) {
            view.showMultikeyDialog();
        }
        viewCommands.afterApply(showMultikeyDialogCommand);
    }

    /**
     * Kept for every view that attaches, so a recreated view shows loading again.
     */
    public class ShowLoadingCommand extends ViewCommand<MultikeyPromotionView> {
        ShowLoadingCommand() {
            // A second showLoading removes the first from the queue and appends itself, so it is
            // then replayed after any earlier promotion command.
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MultikeyPromotionView mvpView) {
            mvpView.showLoading();
        }
    }

    public class ShowPromotionCommand extends ViewCommand<MultikeyPromotionView> {
        ShowPromotionCommand() {
            super("showPromotion", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MultikeyPromotionView mvpView) {
            mvpView.showPromotion();
        }
    }

    /**
     * One-shot, so a recreated view does not open the dialog again.
     */
    public class ShowMultikeyDialogCommand extends ViewCommand<MultikeyPromotionView> {
        ShowMultikeyDialogCommand() {
            super("showMultikeyDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultikeyPromotionView mvpView) {
            mvpView.showMultikeyDialog();
        }
    }
}
