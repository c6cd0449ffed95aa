/*
 * Declares the calls a presenter makes on the phone-number screen; only showErrorMessage takes
 * data, the text to show, and every call returns nothing.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * The phone number step of two-factor sign-up: progress while the number is sent, then the code
 * step or an error.
 */
public interface EnterPhoneNumberTwoFactorAuthView extends MvpView {
    void initView();
    void navigateBack();
    void showProgress();
    void hideProgress();
    void navigateToCodeVerification();
    void showNetworkError();
    void showUnexpectedError();
    void showErrorMessage(String message);
}
