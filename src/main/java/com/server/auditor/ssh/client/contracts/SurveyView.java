/*
 * View contract for a device-category survey: the presenter sets each category checkbox, enables
 * the complete button, triggers navigation and hands over the checked categories.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SurveyView extends MvpView {

    void initView();
    void navigateBack();

    void navigateToNextSurveyStage();

    void setOnPremiseServersChecked(boolean isChecked);
    void setNetworkDevicesChecked(boolean isChecked);
    void setIoTDevicesChecked(boolean isChecked);
    void setCloudInfrastructureChecked(boolean isChecked);
    void setHardwareChecked(boolean isChecked);
    void setOtherChecked(boolean isChecked);
    void setCompleteSurveyButtonEnabled(boolean isEnabled);

    /**
     * Passes the checked categories together as one IntroductoryOfferSurvey.ManageDevices value.
     */
    void sendCheckedManageDevicesInfo(IntroductoryOfferSurvey.ManageDevices manageDevices);
}
