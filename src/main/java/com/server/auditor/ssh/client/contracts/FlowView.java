/*
 * Moxy view contract for toggling a progress indicator and signalling completion.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface FlowView extends MvpView {
    void showProgress();

    void hideProgress();

    void onFinished();
}
