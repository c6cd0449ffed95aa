/*
 * Subscription flow view: close with a result code, fill views from period info, animate.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface SubscriptionFlowView extends MvpView {
    void closeFlow(int resultCode);

    void initViews(SubscriptionPeriodInfo periodInfo);

    void startAnimation();
}
