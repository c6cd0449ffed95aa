/*
 * Moxy view contract for the promo screen, whose calls PromoScreenViewState queues and replays.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface PromoView extends MvpView {
    void startProgressAnimation();
    void navigateToDesktopPromoScreen();
    void initView();
}
