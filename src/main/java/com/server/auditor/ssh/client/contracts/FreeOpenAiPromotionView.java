/*
 * Declares what the presenter can ask of the promotion screen; FreeOpenAiPromotionViewState
 * implements it, passing each call on at once or holding it for a view that attaches later.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

/**
 * The free OpenAI promotion: the trial offer, or why there is none, and closing with a result.
 */
public interface FreeOpenAiPromotionView extends MvpView {
    void initView();
    void showFreeTrialOffer(SubscriptionPeriodInfo periodInfo);
    void showPromotionUnavailable();
    void closeWithResult(int resultCode);
    void showPromotionEnded();
}
