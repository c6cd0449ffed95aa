/*
 * Moxy view contract for a paged team vault flow: page count, current step and selected item,
 * progress, empty, content, failure and retry states, offer details, and text resources.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface TeamVaultView extends MvpView {

    void hideKeyboard();

    void showIntroductoryOffer(IntroductoryOfferGranted offer);

    void showSuccess();

    void setPageCount(int count);

    void showStep(int position);

    void showProgress();

    void showEmptyState();

    void showContent();

    void showFailure();

    void showRetry();

    void showOfferDays(int days);

    void showTitleRes(int titleRes);

    void showSubtitleRes(int subtitleRes);

    void onBackPressed();


    void setSelectedItem(int position);
}
