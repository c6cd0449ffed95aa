/*
 * Minimal view contract with two calls: initialise the screen and dismiss it.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface BasicFlowView extends MvpView {
    void initView();

    void dismiss();
}
