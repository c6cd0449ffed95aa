/*
 * Callbacks for a request error screen: set up, go back, or retry the last request.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface RequestErrorView extends MvpView {
    void initView();
    void navigateBack();
    void retryLastRequest();
}
