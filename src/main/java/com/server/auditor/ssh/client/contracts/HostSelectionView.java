/*
 * Declares what a presenter can ask the host-selection screen to do: show lists or messages, hide
 * loading, navigate up, select or remove a host by id.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.ArrayList;

import moxy.MvpView;

public interface HostSelectionView extends MvpView {
    void showItemList(ArrayList hosts);

    void showMessage(String message);

    void hideLoading();

    void initView();

    void navigateUp();

    void selectHost(long hostId);

    void removeHost(long hostId);

    void showHostList(ArrayList hosts);
}
