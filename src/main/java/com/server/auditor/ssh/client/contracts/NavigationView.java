/*
 * Moxy view contract a presenter uses to set up the screen, show loading and move between screens.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface NavigationView extends MvpView {
    void navigateToMain();

    void navigateToSettings();

    void initView();

    void navigateBack();

    void showLoading();
}
