package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Every control is set through an explicit flag, so the same call both shows and hides it.
 */
public interface SurveyView extends MvpView {

    void showLoading();
    void hideLoading();

    void showSurvey();

    void setOptionChecked(boolean isChecked);
    void setDescriptionVisible(boolean isVisible);
    void setSubmitVisible(boolean isVisible);
    void setNextEnabled(boolean isEnabled);
    void setBackEnabled(boolean isEnabled);
    void setCommentVisible(boolean isVisible);
    void setCommentEnabled(boolean isEnabled);

    void showManageDevices(IntroductoryOfferSurvey.ManageDevices manageDevices);
}
