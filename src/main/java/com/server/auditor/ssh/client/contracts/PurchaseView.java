/*
 * Callbacks a purchase screen implements for its presenter: the processing dialog, restore errors,
 * introductory offer prices, the charge date, navigation after buying, and starting a subscription
 * purchase. PurchaseViewState implements this same interface to record these calls and pass them
 * on to attached screens.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.presenters.IntroductoryOfferPresenter;

import java.util.Calendar;

import moxy.MvpView;

public interface PurchaseView extends MvpView {
void showProcessingPurchaseDialog();
void showCantRestoreSubscriptionError();
void hideProcessingPurchaseDialog();
void acknowledgePurchasedSubscription(AcknowledgeSubscriptionInfo info);
void selectIntroductoryOffer(IntroductoryOfferPresenter.IntroductoryOfferType offer);
void initView();
void showBillingServicesUnavailableMessage();
void restoreSubscription();
void updateMonthlyIntroductoryOfferButton(int discountPercent, String priceAmount);
void updatePaymentCharge(Calendar date);
/**
 * Unlike the monthly variant, the annual one also carries a separate currency string.
 */
void updateAnnualIntroductoryOfferButton(int discountPercent, String priceAmount, String currency);
void openSupportSitePage();
void navigateToCongratulationsScreen(Calendar date);
void navigateToBeforeSurveyScreen(boolean isTrialUser);
void buySubscription(BillingSubscriptionType.Pro type);
}
