/*
 * Navigation commands a presenter issues to its view: setup, back, close, and two destination
 * screens.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface NavigationFlowView extends MvpView {

    void initView();

    void navigateBack();

    void closeFlow();

    void navigateToProSuccessfullyDeactivatedScreen();

    void navigateToRequestExtensionScreen();

}
