/*
 * Two view calls: go to the team presence screen, and set up.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface TeamPresenceView extends MvpView {

    void navigateToTeamPresenceScreen();

    void initView();

}
