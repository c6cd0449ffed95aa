/*
 * Flow screen that can initialise, close, or retry its last request.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface RetryFlowView extends MvpView {
    void initView();
    void closeFlow();
    void retryLastRequest();
}
