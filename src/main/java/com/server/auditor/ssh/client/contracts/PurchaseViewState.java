/*
 * Moxy view state for PurchaseView that sits between the presenter and the purchase screens. Each
 * interface method builds a ViewCommand holding its arguments and passes it to
 * viewCommands.beforeApply so the strategy records it. It then calls the same method on every
 * attached view and finally calls afterApply. Only initView uses AddToEndSingleStrategy, which
 * keeps its latest call queued for replay whenever a view attaches; every other command uses
 * OneExecutionStateStrategy, so it is delivered once and then removed. When no view is attached, a
 * method returns right after beforeApply, so the command waits in the queue until a view attaches.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.presenters.IntroductoryOfferPresenter;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PurchaseViewState extends MvpViewState<PurchaseView> implements PurchaseView {

    /**
     * AddToEndSingleStrategy removes an earlier queued InitViewCommand before appending the new
     * one, so the queue holds at most one of these.
     */
    public class InitViewCommand extends ViewCommand<PurchaseView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // Recording happens before the attach check, so the call is kept even when no screen is
        // attached yet.
        viewCommands.beforeApply(command);
        // With no attached view, afterApply is skipped and the command stays queued for the next
        // view that attaches.
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly here; the queued command object is only used for
        // later replay.
        for (PurchaseView view : views) {
            view.initView();
        }
        // For AddToEndSingleStrategy this leaves the command in the queue, which is what lets a
        // recreated screen receive initView again.
        viewCommands.afterApply(command);
    }

    /**
     * One-shot message command with no arguments, so a reattached screen does not show the
     * unavailable message again once it has been delivered.
     */
    public class ShowServicesUnavailableCommand extends ViewCommand<PurchaseView> {
        ShowServicesUnavailableCommand() {
            super("showBillingServicesUnavailableMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showBillingServicesUnavailableMessage();
        }
    }

    @Override
    public void showBillingServicesUnavailableMessage() {
        ShowServicesUnavailableCommand command = new ShowServicesUnavailableCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.showBillingServicesUnavailableMessage();
        }
        // afterApply lets OneExecutionStateStrategy remove the command now that every attached
        // view has handled it.
        viewCommands.afterApply(command);
    }

    /**
     * Asks the view to start a subscription restore; if no view is attached it is queued once and
     * dropped after delivery.
     */
    public class RestoreSubscriptionCommand extends ViewCommand<PurchaseView> {
        RestoreSubscriptionCommand() {
            super("restoreSubscription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.restoreSubscription();
        }
    }

    @Override
    public void restoreSubscription() {
        RestoreSubscriptionCommand command = new RestoreSubscriptionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.restoreSubscription();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Captures the arguments so a queued call replays with the same discount and price; if several
     * calls arrive while detached, each one is queued and replayed in order rather than only the
     * last.
     */
    public class UpdateMonthlyOfferCommand extends ViewCommand<PurchaseView> {
        public final int discountPercent;
        public final String priceAmount;

        UpdateMonthlyOfferCommand(int discountPercent, String priceAmount) {
            super("updateMonthlyIntroductoryOfferButton", OneExecutionStateStrategy.class);
            this.discountPercent = discountPercent;
            this.priceAmount = priceAmount;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.updateMonthlyIntroductoryOfferButton(this.discountPercent, this.priceAmount);
        }
    }

    @Override
    public void updateMonthlyIntroductoryOfferButton(int discountPercent, String priceAmount) {
        // Example: a call with 20 and a price string while no view is attached queues one command
        // holding 20 and that string; the first view to attach receives exactly that call, and the
        // command is then removed.
        UpdateMonthlyOfferCommand command = new UpdateMonthlyOfferCommand(discountPercent, priceAmount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.updateMonthlyIntroductoryOfferButton(discountPercent, priceAmount);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the Calendar reference the presenter passed without copying it, so changes made to
     * that object before a queued command replays are what the view sees.
     */
    public class UpdatePaymentChargeCommand extends ViewCommand<PurchaseView> {
        public final Calendar chargeDate;

        UpdatePaymentChargeCommand(Calendar chargeDate) {
            super("updatePaymentChargeInfo", OneExecutionStateStrategy.class);
            this.chargeDate = chargeDate;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.updatePaymentCharge(this.chargeDate);
        }
    }

    @Override
    public void updatePaymentCharge(Calendar chargeDate) {
        UpdatePaymentChargeCommand command = new UpdatePaymentChargeCommand(chargeDate);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.updatePaymentCharge(chargeDate);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Same pattern as the monthly command plus the currency string; all three values are replayed
     * exactly as given.
     */
    public class UpdateAnnualOfferCommand extends ViewCommand<PurchaseView> {
        public final int discountPercent;
        public final String priceAmount;
        public final String priceCurrency;

        UpdateAnnualOfferCommand(int discountPercent, String priceAmount, String priceCurrency) {
            super("updateAnnualIntroductoryOfferButton", OneExecutionStateStrategy.class);
            this.discountPercent = discountPercent;
            this.priceAmount = priceAmount;
            this.priceCurrency = priceCurrency;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.updateAnnualIntroductoryOfferButton(this.discountPercent, this.priceAmount, this.priceCurrency);
        }
    }

    @Override
    public void updateAnnualIntroductoryOfferButton(int discountPercent, String priceAmount, String priceCurrency) {
        UpdateAnnualOfferCommand command = new UpdateAnnualOfferCommand(discountPercent, priceAmount, priceCurrency);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.updateAnnualIntroductoryOfferButton(discountPercent, priceAmount, priceCurrency);
        }
        viewCommands.afterApply(command);
    }

    /**
     * No-argument one-shot command; a request made while detached opens the support page once on
     * the next attach.
     */
    public class OpenSupportSiteCommand extends ViewCommand<PurchaseView> {
        OpenSupportSiteCommand() {
            super("openSupportSitePage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.openSupportSitePage();
        }
    }

    @Override
    public void openSupportSitePage() {
        OpenSupportSiteCommand command = new OpenSupportSiteCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.openSupportSitePage();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries the date for the congratulations screen; a navigation queued while detached fires
     * once on the next attach and is not repeated afterwards.
     */
    public class NavigateToCongratulationsCommand extends ViewCommand<PurchaseView> {
        public final Calendar date;

        NavigateToCongratulationsCommand(Calendar date) {
            super("navigateToCongratulationsScreen", OneExecutionStateStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.navigateToCongratulationsScreen(this.date);
        }
    }

    @Override
    public void navigateToCongratulationsScreen(Calendar date) {
        NavigateToCongratulationsCommand command = new NavigateToCongratulationsCommand(date);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.navigateToCongratulationsScreen(date);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the flag and passes it unchanged to navigateToBeforeSurveyScreen when the command
     * replays.
     */
    public class NavigateToBeforeSurveyCommand extends ViewCommand<PurchaseView> {
        public final boolean showSurvey;

        NavigateToBeforeSurveyCommand(boolean showSurvey) {
            super("navigateToBeforeSurveyScreen", OneExecutionStateStrategy.class);
            this.showSurvey = showSurvey;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.navigateToBeforeSurveyScreen(this.showSurvey);
        }
    }

    @Override
    public void navigateToBeforeSurveyScreen(boolean showSurvey) {
        NavigateToBeforeSurveyCommand command = new NavigateToBeforeSurveyCommand(showSurvey);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.navigateToBeforeSurveyScreen(showSurvey);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the Pro subscription type to buy; because it is one-shot, a purchase request is not
     * repeated when a screen reattaches after it has handled it.
     */
    public class BuySubscriptionCommand extends ViewCommand<PurchaseView> {
        public final BillingSubscriptionType.Pro subscriptionType;

        BuySubscriptionCommand(BillingSubscriptionType.Pro subscriptionType) {
            super("buySubscription", OneExecutionStateStrategy.class);
            this.subscriptionType = subscriptionType;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.buySubscription(this.subscriptionType);
        }
    }

    @Override
    public void buySubscription(BillingSubscriptionType.Pro subscriptionType) {
        BuySubscriptionCommand command = new BuySubscriptionCommand(subscriptionType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.buySubscription(subscriptionType);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot error command with no arguments; it is shown at most once per call.
     */
    public class ShowCantRestoreErrorCommand extends ViewCommand<PurchaseView> {
        ShowCantRestoreErrorCommand() {
            super("showCantRestoreSubscriptionErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showCantRestoreSubscriptionError();
        }
    }

    @Override
    public void showCantRestoreSubscriptionError() {
        ShowCantRestoreErrorCommand command = new ShowCantRestoreErrorCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.showCantRestoreSubscriptionError();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Hiding and showing the dialog are separate one-shot commands, so their relative order in the
     * queue decides the final dialog state.
     */
    public class HideProcessingDialogCommand extends ViewCommand<PurchaseView> {
        HideProcessingDialogCommand() {
            super("hideProcessingPurchaseDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.hideProcessingPurchaseDialog();
        }
    }

    @Override
    public void hideProcessingPurchaseDialog() {
        HideProcessingDialogCommand command = new HideProcessingDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.hideProcessingPurchaseDialog();
        }
        viewCommands.afterApply(command);
    }

    public class ShowProcessingDialogCommand extends ViewCommand<PurchaseView> {
        ShowProcessingDialogCommand() {
            super("showProcessingPurchaseDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.showProcessingPurchaseDialog();
        }
    }

    /**
     * Example: showProcessingPurchaseDialog followed by hideProcessingPurchaseDialog with no view
     * attached queues both commands; on attach they replay in that order, so the dialog ends up
     * hidden.
     */
    @Override
    public void showProcessingPurchaseDialog() {
        ShowProcessingDialogCommand command = new ShowProcessingDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.showProcessingPurchaseDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the AcknowledgeSubscriptionInfo exactly as passed, and the view receives that same
     * object whether the call is immediate or replayed.
     */
    public class AcknowledgeSubscriptionCommand extends ViewCommand<PurchaseView> {
        public final AcknowledgeSubscriptionInfo info;

        AcknowledgeSubscriptionCommand(AcknowledgeSubscriptionInfo info) {
            super("acknowledgePurchasedSubscription", OneExecutionStateStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.acknowledgePurchasedSubscription(this.info);
        }
    }

    @Override
    public void acknowledgePurchasedSubscription(AcknowledgeSubscriptionInfo info) {
        AcknowledgeSubscriptionCommand command = new AcknowledgeSubscriptionCommand(info);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.acknowledgePurchasedSubscription(info);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the chosen offer type; a selection made while detached is applied once on attach, and
     * later attaches do not reselect it.
     */
    public class SelectOfferCommand extends ViewCommand<PurchaseView> {
        public final IntroductoryOfferPresenter.IntroductoryOfferType offer;

        SelectOfferCommand(IntroductoryOfferPresenter.IntroductoryOfferType offer) {
            super("selectIntroductoryOffer", OneExecutionStateStrategy.class);
            this.offer = offer;
        }

        @Override
        public void apply(PurchaseView mvpView) {
            mvpView.selectIntroductoryOffer(this.offer);
        }
    }

    @Override
    public void selectIntroductoryOffer(IntroductoryOfferPresenter.IntroductoryOfferType offer) {
        SelectOfferCommand command = new SelectOfferCommand(offer);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PurchaseView view : views) {
            view.selectIntroductoryOffer(offer);
        }
        viewCommands.afterApply(command);
    }
}
