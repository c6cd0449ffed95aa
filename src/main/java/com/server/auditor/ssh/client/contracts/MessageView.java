/*
 * Moxy view contract for showing message or error strings and for closing, retrying or going back.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface MessageView extends MvpView {
    void showMessage(String message);

    void close();

    void onRetry();

    void showError(String errorMessage);

    void onBack();
}
