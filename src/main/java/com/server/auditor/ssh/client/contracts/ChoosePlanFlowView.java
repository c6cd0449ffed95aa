/*
 * View calls to set up, close, open support, or show plan choices.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ChoosePlanFlowView extends MvpView {
    void initView();

    void closeFlow();

    void openSupportSitePage();

    void navigateToChoosePlanScreen();
}
