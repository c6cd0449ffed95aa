/*
 * Screen actions for a form with submit and cancel progress buttons: button states and enabling,
 * progress display, success or error messages, and closing the screen.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface ProgressButtonView extends MvpView {
    void resetButtons();
    void setSubmitButtonState(ProgressButton.ButtonState state);
    void hideProgress();
    void showProgress();
    void enableButtons();
    void disableButtons();
    void showSuccess();
    void closeScreen();
    void setCancelButtonState(ProgressButton.ButtonState state);
    void showErrorMessage(String errorMessage);
}
