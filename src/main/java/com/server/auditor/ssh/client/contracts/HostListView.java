/*
 * Declares what a presenter can ask the host-list screen to do: switch action-bar modes, show
 * sorting, update the path or list, chain a host, finish.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

import hostlist.HostListItem;
import moxy.MvpView;

public interface HostListView extends MvpView {

    void updatePathView(Long pathId);

    void showUsualUIForActionBar();

    void initView();

    void showSearchUIForActionBar();

    void showSortMenu();

    void finishFlow();

    void updateHostList(List<? extends HostListItem> hosts);

    void addHostToChain(long hostId);
}
