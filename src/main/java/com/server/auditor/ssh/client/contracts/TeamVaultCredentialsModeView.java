/*
 * Moxy view contract for choosing a team vault credentials mode: it shows an item count, mode
 * events, error codes and field validation, shows loading, and toggles saving and visibility.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.presenters.SetupTeamVaultCredentialsModePresenter;

import java.util.List;

import moxy.MvpView;

/**
 * io interactions to display data correctly in ui
 */
public interface TeamVaultCredentialsModeView extends MvpView {

    void showItemCount(int count);
    /**
     * Takes event types nested in SetupTeamVaultCredentialsModePresenter, so this contract depends
     * on that presenter class.
     */
    void showModeSelection(SetupTeamVaultCredentialsModePresenter.ModeSelectionEvent event);
    void setSaveEnabled(boolean enabled);
    void showModeChange(SetupTeamVaultCredentialsModePresenter.ModeChangeEvent event);
    void showErrorCode(int errorCode);

    void showLoadingState();
    void hideLoadingState();
    void showValidation(int fieldId, boolean isValid, String errorMessage);

     void setLoading (boolean isLoading);

    void setVisible(boolean isVisible);
    void showCredentials(List list, boolean isEnable, String passwordError);
}
