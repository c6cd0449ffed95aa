/*
 * Extends the common error contract with progress dialog, keyboard, input-field and confirm-button
 * updates, and errors for bad requests, network failures, throttling, empty tokens and password
 * changes.
 */
package com.server.auditor.ssh.client.contracts;

public interface ProgressAndErrorView extends CommonErrorView {

    void showBadRequestError();

    void showChangePasswordError();

    void showEmptyTokenError();

    void showProgressDialog();

    void hideProgressDialog();

    void showNetworkError();

    void showUnexpectedError();

    void showKeyboard();

    void showErrorSnackBar(String message);

    void showThrottlingError(int code);

    void updateInputFieldError(String errorText);

    void updateConfirmButtonState(boolean enabled);

    void showChangePasswordBlocked();

}
