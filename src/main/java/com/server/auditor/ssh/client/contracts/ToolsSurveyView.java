/*
 * Declares the calls a presenter makes on the tools survey screen: setting the enabled state of
 * six tool buttons, initialising, going back, and passing on the checked NeededTools result.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ToolsSurveyView extends MvpView {
    void updateFIDO2KeysButtonState(boolean isEnabled);
    void updateAgentForwardingButtonState(boolean isEnabled);
    void updateJumpHostsButtonState(boolean isEnabled);

    void initView();

    void updateSshCertificatesButtonState(boolean isEnabled);

    void navigateBack();

    void sendCheckedNeededToolsInfo(IntroductoryOfferSurvey.NeededTools neededTools);

    void updateSerialCableButtonState(boolean isEnabled);

    void updateHttpSocksButtonState(boolean isEnabled);
}
