/*
 * Declares the three calls the presenter makes, which MultikeyPromotionViewState records and
 * passes on.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * The multikey promotion: loading, the promotion itself and the multikey dialog.
 */
public interface MultikeyPromotionView extends MvpView {
    void showLoading();
    void showPromotion();
    void showMultikeyDialog();
}
