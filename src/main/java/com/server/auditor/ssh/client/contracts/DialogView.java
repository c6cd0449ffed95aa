/*
 * Moxy view contract for a dialog that shows loading, a host and a title, and can dismiss itself.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface DialogView extends MvpView {

    void showLoading();

    void hideLoading();

    void showHost(String host);

    void showTitle(String title);

    void dismiss();
    
}
