/*
 * Callbacks for a secure vault flow: set up, navigate onward, or finish.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SecureVaultFlowView extends MvpView {
    void initView();
    void navigateToSecureVault();
    void finishFlow();
    void navigateToSecureSyncSetup();
}
