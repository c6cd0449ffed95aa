/*
 * View contract a presenter drives through loading, error and closing states.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface BasicLoadingView extends MvpView {
    void showLoading();
    void showError();
    void hideLoading();
    void close();
}
