/*
 * Relays host-list screen commands to the attached views while keeping a replay queue for views
 * that attach later. Every public method follows the same steps: build a command that holds the
 * arguments, pass it to beforeApply so its strategy edits the queue, call each view, and then,
 * only if a view exists, call afterApply. Only initView uses AddToEndSingleStrategy and stays
 * queued after it runs. The rest use OneExecutionStateStrategy, so after delivery they are removed
 * and never replayed to a recreated view.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

import hostlist.HostListItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HostListViewState extends MvpViewState<HostListView> implements HostListView {

    public class InitViewCommand extends ViewCommand<HostListView> {
        InitViewCommand() {
            // initView stays in the queue after it is delivered, so each newly attached view is
            // set up once, and repeated calls collapse to a single queued entry.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached, and the next view to attach still receives it.
        viewCommands.beforeApply(command);
        // hasNotView is true when the view set is empty. afterApply is then skipped, which leaves
        // a one-shot command queued until a view attaches and takes it.
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.initView();
            }

            viewCommands.afterApply(command);
        }
    }

    public class ShowSearchUIForActionBarCommand extends ViewCommand<HostListView> {
        ShowSearchUIForActionBarCommand() {
            // Both action-bar modes are one-shot, so after delivery the queue keeps neither. A
            // view recreated later does not get its search or usual action-bar mode back from this
            // queue.
            super("showSearchUIForActionBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.showSearchUIForActionBar();
        }
    }

    @Override
    public void showSearchUIForActionBar() {
        ShowSearchUIForActionBarCommand command = new ShowSearchUIForActionBarCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.showSearchUIForActionBar();
            }

            viewCommands.afterApply(command);
        }
    }

    public class ShowSortMenuCommand extends ViewCommand<HostListView> {
        ShowSortMenuCommand() {
            // One-shot, so the sort menu opens only once and is not reopened when a view
            // reattaches.
            super("showSortMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.showSortMenu();
        }
    }

    @Override
    public void showSortMenu() {
        ShowSortMenuCommand command = new ShowSortMenuCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.showSortMenu();
            }

            viewCommands.afterApply(command);
        }
    }

    public class ShowUsualUIForActionBarCommand extends ViewCommand<HostListView> {
        ShowUsualUIForActionBarCommand() {
            super("showUsualUIForActionBar", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.showUsualUIForActionBar();
        }
    }

    @Override
    public void showUsualUIForActionBar() {
        ShowUsualUIForActionBarCommand command = new ShowUsualUIForActionBarCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.showUsualUIForActionBar();
            }

            viewCommands.afterApply(command);
        }
    }

    public class UpdateHostListCommand extends ViewCommand<HostListView> {
        /**
         * Holds the caller's list reference rather than a snapshot. Changes to that list made
         * before a queued command replays are what the view will see.
         */
        public final List<? extends HostListItem> hosts;

        UpdateHostListCommand(List<? extends HostListItem> hosts) {
            // One-shot commands are not merged. If updateHostList runs twice with no view
            // attached, both commands stay queued and replay in call order, so the second list is
            // the one left shown.
            super("updateHostList", OneExecutionStateStrategy.class);
            this.hosts = hosts;
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.updateHostList(hosts);
        }
    }

    @Override
    public void updateHostList(List<? extends HostListItem> hosts) {
        UpdateHostListCommand command = new UpdateHostListCommand(hosts);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.updateHostList(hosts);
            }

            viewCommands.afterApply(command);
        }
    }

    public class UpdatePathViewCommand extends ViewCommand<HostListView> {
        /**
         * A boxed Long, so null can be carried through to the view unchanged; nothing here checks
         * it.
         */
        public final Long pathId;

        UpdatePathViewCommand(Long pathId) {
            super("updatePathView", OneExecutionStateStrategy.class);
            this.pathId = pathId;
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.updatePathView(pathId);
        }
    }

    @Override
    public void updatePathView(Long pathId) {
        UpdatePathViewCommand command = new UpdatePathViewCommand(pathId);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.updatePathView(pathId);
            }

            viewCommands.afterApply(command);
        }
    }

    public class AddHostToChainCommand extends ViewCommand<HostListView> {
        /**
         * A primitive long, so this command never carries null; any id value is passed through as
         * given.
         */
        public final long hostId;

        AddHostToChainCommand(long hostId) {
            super("addHostToChain", OneExecutionStateStrategy.class);
            this.hostId = hostId;
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.addHostToChain(hostId);
        }
    }

    @Override
    public void addHostToChain(long hostId) {
        // Each call queues its own command, so two calls for the same host while detached add that
        // host to the chain twice on replay.
        AddHostToChainCommand command = new AddHostToChainCommand(hostId);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.addHostToChain(hostId);
            }

            viewCommands.afterApply(command);
        }
    }

    public class FinishFlowCommand extends ViewCommand<HostListView> {
        FinishFlowCommand() {
            // One-shot, so a view that attaches after delivery is not told to finish again.
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostListView mvpView) {
            mvpView.finishFlow();
        }
    }

    @Override
    public void finishFlow() {
        FinishFlowCommand command = new FinishFlowCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (HostListView view : views) {
                view.finishFlow();
            }

            viewCommands.afterApply(command);
        }
    }
}
