/*
 * Declares status screen calls: setup, progress toggling, content, empty state and error text.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface StatusView extends MvpView {
    void initView();

    void showProgress();

    void hideProgress();

    void showContent();

    void showEmptyState();

    void showErrorMessage(String message);
}
