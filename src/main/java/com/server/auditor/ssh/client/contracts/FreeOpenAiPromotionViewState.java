/*
 * Records each FreeOpenAiPromotionView call as a command, passes it to every attached view and
 * lets the command's strategy decide what a later view receives. The init, offer, unavailable and
 * ended commands each keep only their latest copy and are replayed in call order to any view that
 * attaches. The close command stays queued only until some view has received it. Every method
 * follows the same three steps: queue with beforeApply, return if no view is attached, otherwise
 * call each view and then afterApply.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for FreeOpenAiPromotionView. The shown offer or status is kept for views that
 * attach later; closing is delivered once.
 */
public class FreeOpenAiPromotionViewState extends MvpViewState<FreeOpenAiPromotionView> implements FreeOpenAiPromotionView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // Queued before the view check, so a call made while no view is attached reaches the
        // next view that attaches.
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView())
            return;
        // Every attached view gets the call, not only the most recent one; with none attached this
        // loop is never reached.
        for (FreeOpenAiPromotionView view : views) {
            view.initView();
        }
        // Lets the strategy drop a one-shot command once the attached views have it.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void showFreeTrialOffer(SubscriptionPeriodInfo periodInfo) {
        // A later call replaces the queued offer, so a view attached after showFreeTrialOffer(a)
        // and showFreeTrialOffer(b) is shown only b.
        ShowFreeTrialOfferCommand showFreeTrialOfferCommand = new ShowFreeTrialOfferCommand(periodInfo);
        viewCommands.beforeApply(showFreeTrialOfferCommand);
        if (hasNotView())
            return;
        for (FreeOpenAiPromotionView view : views) {
            view.showFreeTrialOffer(periodInfo);
        }
        viewCommands.afterApply(showFreeTrialOfferCommand);
    }

    @Override
    public void showPromotionUnavailable() {
        ShowPromotionUnavailableCommand showPromotionUnavailableCommand = new ShowPromotionUnavailableCommand();
        viewCommands.beforeApply(showPromotionUnavailableCommand);
        if (hasNotView())
            return;
        for (FreeOpenAiPromotionView view : views) {
            view.showPromotionUnavailable();
        }
        viewCommands.afterApply(showPromotionUnavailableCommand);
    }

    @Override
    public void closeWithResult(int resultCode) {
        // With no view attached the close waits in the queue, and the next view to attach is
        // closed with this code; two such calls both reach that view, in call order.
        CloseWithResultCommand closeWithResultCommand = new CloseWithResultCommand(resultCode);
        viewCommands.beforeApply(closeWithResultCommand);
        if (hasNotView())
            return;
        for (FreeOpenAiPromotionView view : views) {
            view.closeWithResult(resultCode);
        }
        viewCommands.afterApply(closeWithResultCommand);
    }

    @Override
    public void showPromotionEnded() {
        ShowPromotionEndedCommand showPromotionEndedCommand = new ShowPromotionEndedCommand();
        viewCommands.beforeApply(showPromotionEndedCommand);
        // For keep-latest commands the early return changes nothing: the command is queued either
        // way and replayed on attach, since afterApply leaves the queue as it is.
        if (hasNotView())
            return;
        for (FreeOpenAiPromotionView view : views) {
            view.showPromotionEnded();
        }
        viewCommands.afterApply(showPromotionEndedCommand);
    }

    /**
     * Only the latest initView is kept and replayed to every view that attaches.
     */
    public class InitViewCommand extends ViewCommand<FreeOpenAiPromotionView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FreeOpenAiPromotionView mvpView) {
            mvpView.initView();
        }
    }

    /**
     * The offer is a state: a recreated view shows the latest offered period again.
     */
    public class ShowFreeTrialOfferCommand extends ViewCommand<FreeOpenAiPromotionView> {
        /**
         * Held as given, so the replayed offer passes this same object to the view.
         */
        public final SubscriptionPeriodInfo periodInfo;

        ShowFreeTrialOfferCommand(SubscriptionPeriodInfo periodInfo) {
            super("showFreeTrialOffer", AddToEndSingleStrategy.class);
            this.periodInfo = periodInfo;
        }

        @Override
        public void apply(FreeOpenAiPromotionView mvpView) {
            mvpView.showFreeTrialOffer(periodInfo);
        }
    }

    /**
     * Offer, unavailable and ended are separate command classes, so none removes another: after
     * showFreeTrialOffer then showPromotionUnavailable, a new view is given both, the unavailable
     * state last.
     */
    public class ShowPromotionUnavailableCommand extends ViewCommand<FreeOpenAiPromotionView> {
        ShowPromotionUnavailableCommand() {
            super("showPromotionUnavailable", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FreeOpenAiPromotionView mvpView) {
            mvpView.showPromotionUnavailable();
        }
    }

    /**
     * One-shot, so a recreated view does not close the screen a second time.
     */
    public class CloseWithResultCommand extends ViewCommand<FreeOpenAiPromotionView> {
        public final int resultCode;

        CloseWithResultCommand(int resultCode) {
            super("closeWithResult", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(FreeOpenAiPromotionView mvpView) {
            mvpView.closeWithResult(resultCode);
        }
    }

    /**
     * Kept like the unavailable state; of the three status commands, the one called most recently
     * is replayed last.
     */
    public class ShowPromotionEndedCommand extends ViewCommand<FreeOpenAiPromotionView> {
        ShowPromotionEndedCommand() {
            super("showPromotionEnded", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FreeOpenAiPromotionView mvpView) {
            mvpView.showPromotionEnded();
        }
    }
}
