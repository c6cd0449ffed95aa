/*
 * Moxy view interface whose methods a presenter calls and the screen implementing it carries out.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Calendar;

import moxy.MvpView;

/**
 * The success screen: confetti, the date it shows, and closing the flow.
 */
public interface SuccessView extends MvpView {
    void playConfettiAnimation();
    void initView(Calendar calendar);
    void closeFlow();
}
