/*
 * Screen calls a presenter makes for an introductory offer: setup, hint, count, grant details,
 * error code.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface IntroductoryOfferView extends MvpView {

    void initView();

    void showOfferHint();

    void showOfferCount(Integer offerCount);

    void showIntroductoryOfferGranted(IntroductoryOfferGranted offerProperties);

    void showOfferErrorCode(int code);

}
