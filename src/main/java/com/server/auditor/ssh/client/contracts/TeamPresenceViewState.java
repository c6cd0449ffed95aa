/*
 * Queues the two view calls as Moxy commands and forwards them to attached views, storing each
 * before checking for a view so a detached view still receives it on attach. Navigation runs once
 * and is dropped; setup stays queued and is replayed on every attach.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamPresenceViewState extends MvpViewState<TeamPresenceView> implements TeamPresenceView {

    @Override
    public void navigateToTeamPresenceScreen() {
        NavigateToTeamPresenceScreenCommand command = new NavigateToTeamPresenceScreenCommand();
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the navigation command stays queued and runs once
        // when a view attaches.
        if (hasNotView()) return;

        for (TeamPresenceView view : views) {
            view.navigateToTeamPresenceScreen();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TeamPresenceView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    public class NavigateToTeamPresenceScreenCommand extends ViewCommand<TeamPresenceView> {

        NavigateToTeamPresenceScreenCommand() {
            super("navigateToTeamPresenceScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamPresenceView mvpView) {
            mvpView.navigateToTeamPresenceScreen();
        }
    }

    public class InitViewCommand extends ViewCommand<TeamPresenceView> {

        InitViewCommand() {
            // AddToEndSingleStrategy replaces any older initView command and keeps it after
            // running, so recreated views are set up again.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamPresenceView mvpView) {
            mvpView.initView();
        }
    }

}
