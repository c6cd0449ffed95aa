/*
 * Declares the calls a presenter makes on the settings screen: menu and title, loading, retry and
 * empty states, a switch value, dialog, snackbar and message display, list refresh and closing.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SettingsView extends MvpView {
    void showSettingsMenu();

    void hideSettingsMenu();

    void showTitle(String title);

    void showDialog();

    void initView();

    void showLoading();

    void setSwitchState(boolean currentState);

    void hideLoading();

    void showSnackbar();

    void showRetryButton();

    void hideRetryButton();

    void showEmptyState();

    void showMessage(String message);

    void closeScreen();

    void refreshList();
}
