/*
 * Screen actions a presenter drives in an extension flow: a not-allowed message, navigation to
 * rejected, success or error screens, progress completion and closing.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Calendar;

import moxy.MvpView;

public interface ExtensionFlowView extends MvpView {
    void showExtensionNotAllowedMessage();

    void navigateToExtensionRejectedScreen();

    void initView();

    void closeFlow();

    void navigateToSuccessScreen(Calendar calendar);

    void navigateToErrorScreen();

    void completeProgressView();
}
