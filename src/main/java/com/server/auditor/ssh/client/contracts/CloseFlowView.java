/*
 * Declares two argument-less calls a presenter can make on its screen.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Moxy view contract for a flow that is initialised and then closed.
 */
public interface CloseFlowView extends MvpView {
    void initView();
    void closeFlow();
}
