/*
 * Declares the calls a presenter can make on the host list screen: refreshing the list with a
 * selected id, switching between list and empty layouts, and opening other screens.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.Host;

import hostlist.HostListItem;

import java.util.List;

import moxy.MvpView;

public interface HostsListView extends MvpView {
    void updateList(List<? extends HostListItem> items, Long selectedId);

    void openLocalDirectorySelectorScreen();

    void connectToSelectedHost(Host host);

    void showRecyclerViewScreen();

    void initView();

    void openCloudScreen();

    void navigateUp();

    void openNewHostScreen();

    void showEmptyScreen();

    void openEditHostScreen(Host host);
}
