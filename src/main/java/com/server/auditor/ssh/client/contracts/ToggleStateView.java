/*
 * View contract for a screen with a main toggle plus data, history and updates toggles that the
 * presenter enables or disables, alongside loading, content, keyboard and confirmation calls.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ToggleStateView extends MvpView {

    void setMainToggleEnabled(boolean isEnabled);
    void setDataToggleEnabled(boolean isEnabled);
    void setHistoryToggleEnabled(boolean isEnabled);
    void setUpdatesToggleEnabled(boolean isEnabled);
    void showContent();
    void showLoading();
    void hideLoading();

    void hideKeyboard();

    void showConfirm();
}
