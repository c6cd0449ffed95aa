/*
 * View contract, extending BasicFlowView, for showing team vault credentials along with errors,
 * messages and warnings, and for closing.
 */
package com.server.auditor.ssh.client.contracts;

public interface TeamVaultCredentialsView extends BasicFlowView {
    void showCredentials(String username, String password, String error);

    void showError(String errorMessage);

    void showMessage(String message);

    void hideProgress();

    void showWarning(String description);

    void close();
}
