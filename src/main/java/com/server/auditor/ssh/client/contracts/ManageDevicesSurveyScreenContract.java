package com.server.auditor.ssh.client.contracts;

/**
 * The manage devices survey screen; a SurveyView, so ManageDevicesSurveyPresenter can attach it.
 */
public interface ManageDevicesSurveyScreenContract extends SurveyView {
}
