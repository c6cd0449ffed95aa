/*
 * Only these three calls reach the screen, so setup and both ways out go through the presenter.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Moxy view contract for the flow that leads to the survey screen or back.
 */
public interface SurveyFlowView extends MvpView {
    void initView();
    void navigateBack();
    void navigateToSurveyScreen();
}
