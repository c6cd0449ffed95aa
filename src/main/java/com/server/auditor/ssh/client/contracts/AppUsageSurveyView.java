/*
 * Lists the calls a presenter makes on the app-usage survey screen: setup, usage-type choice and
 * sending, continue-button state, and advancing.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface AppUsageSurveyView extends MvpView {
    void navigateToNextSurveyStage();

    void selectAppUsageType(IntroductoryOfferSurvey.AppUsageType usageType);

    void initView();

    void sendSelectedAppUsageType(IntroductoryOfferSurvey.AppUsageType usageType);

    void updateContinueButtonState(boolean enabled);
}
