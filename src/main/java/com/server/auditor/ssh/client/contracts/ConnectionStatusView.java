/*
 * Callbacks a presenter calls on a connection status screen: connection states, close and
 * reconnect.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ConnectionStatusView extends MvpView {
        void showConnecting();
        void showDisconnected();
        void initView();
        void close();
        void reconnect();
    }
