/*
 * Contract for the GitHub-linking screen. Presenters drive the enabled flag and progress state of
 * the link and skip buttons, open the linking page by URL, show errors, navigate to result
 * screens, and close the flow with an int result code.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface LinkGitHubAccountView extends MvpView {

    void navigateToNetworkError();

    void updateSkipButtonEnabled(boolean enabled);

    void updateLinkButtonState(ProgressButton.ButtonState buttonState);

    void navigateToCongratulations(IntroductoryOfferGranted granted);

    void updateSkipButtonState(ProgressButton.ButtonState buttonState);

    void updateLinkButtonEnabled(boolean enabled);

    void initView();

    void showUnknownError();

    void closeFlowWithResult(int resultCode);

    void showAccessDeniedError();

    void navigateToErrorScreen();

    void openLinkGitHubAccountPage(String url);
}
