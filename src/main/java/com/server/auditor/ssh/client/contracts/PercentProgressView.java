/*
 * Shows a whole-number progress percentage or hides the percentage display.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface PercentProgressView extends MvpView {
    void showPercent(int percent);
    void hidePercent();
}
