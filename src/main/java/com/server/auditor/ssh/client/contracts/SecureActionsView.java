/*
 * Callbacks for a screen that runs secure actions: progress, empty versus content states, input
 * and keyboard control, messages, enabling, and retry.
 */
package com.server.auditor.ssh.client.contracts;

public interface SecureActionsView extends BasicFlowView {
    void showProgress();
    void hideProgress();
    void showEmptyState();
    void showContent();
    void clearInput();
    void hideKeyboard();
    void showKeyboard();
    void setProgressValue(int progressValue);
    void finishScreen();
    void showMessage(String message);
    void setEnabled(boolean enabled);
    void showRetryButton();
}
