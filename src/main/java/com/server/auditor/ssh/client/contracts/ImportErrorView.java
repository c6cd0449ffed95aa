/*
 * Import error screen actions: hide loading, show warning text, signal completion.
 */
package com.server.auditor.ssh.client.contracts;

public interface ImportErrorView extends  BasicFlowView {
    void hideLoading();
    void showWarning(String warning);
    void onImportComplete();
}
