/*
 * A Moxy view contract that adds no methods to MvpView.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface BaseSshView extends MvpView {
}
