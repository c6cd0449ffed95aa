/*
 * Declares plan-flow screen steps: set up, go back, close, or open plan choice.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface PlanFlowView extends MvpView {

    void initView();

    void navigateBack();

    void closeFlow();

    void navigateToChoosePlanScreen();
}
