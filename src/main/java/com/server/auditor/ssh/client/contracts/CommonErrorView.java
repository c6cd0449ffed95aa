/*
 * Declares three argument-less view calls, none returning a value, for a presenter to drive a
 * screen.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * The calls shared by the input screens: initialise, leave, and finish with success.
 */
public interface CommonErrorView extends MvpView {
    void initView();
    void navigateUp();
    void finishWithSuccess();
}
