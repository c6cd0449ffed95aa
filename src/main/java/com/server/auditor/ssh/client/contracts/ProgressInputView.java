/*
 * Declares calls only, adding to those of CommonErrorView; progress, keyboard, field error and
 * button state are each set by a separate call.
 */
package com.server.auditor.ssh.client.contracts;

/**
 * An input screen with a progress dialog, a field error and a confirm button.
 */
public interface ProgressInputView extends CommonErrorView {
    void showProgressDialog();
    void hideProgressDialog();
    void showKeyboard();
    void updateInputFieldError(String error);
    void updateConfirmButtonState(boolean enabled);
}
