/*
 * Sits between a presenter and the attached HostsListView instances: each call is passed to every
 * attached view and is also recorded as a Moxy command, so a view that attaches later can be
 * brought up to date. Every method builds a command, lets viewCommands place it in the queue
 * according to the command's strategy, returns early when no view is attached, and otherwise calls
 * each view and then runs afterApply. AddToEndSingleStrategy commands keep only their latest
 * instance for replay. OneExecutionStateStrategy commands run once and are then removed from the
 * queue.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.Host;

import java.util.List;

import hostlist.HostListItem;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HostsListViewState extends MvpViewState<HostsListView> implements HostsListView {

    /**
     * A newer call replaces any earlier UpdateListCommand in the queue, so a view attaching later
     * receives only the latest items and selectedId rather than every intermediate list.
     */
    @Override
    public void updateList(List<? extends HostListItem> items, Long selectedId) {
        UpdateListCommand command = new UpdateListCommand(items, selectedId);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.updateList(items, selectedId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openLocalDirectorySelectorScreen() {
        OpenLocalDirectorySelectorScreenCommand command = new OpenLocalDirectorySelectorScreenCommand();
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so this one-shot command stays queued. The next view to
        // attach has it applied, and it is removed afterwards, so a request made while detached is
        // deferred rather than lost.
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.openLocalDirectorySelectorScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void connectToSelectedHost(Host host) {
        // The Host passed in is kept in the command, so a deferred connection uses that same Host
        // object when it is finally applied.
        ConnectToSelectedHostCommand command = new ConnectToSelectedHostCommand(host);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.connectToSelectedHost(host);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The list and empty layouts are separate command types, so both can stay queued at once and
     * their order decides the replayed result: calls empty, list, empty leave the queue as list
     * then empty, and a reattached view ends on the empty layout.
     */
    @Override
    public void showRecyclerViewScreen() {
        ShowRecyclerViewScreenCommand command = new ShowRecyclerViewScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.showRecyclerViewScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // Only one InitViewCommand is kept, and its place in the queue follows the latest call;
        // calling initView again after updateList makes a reattached view run initView after the
        // list update.
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.initView();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openCloudScreen() {
        OpenCloudScreenCommand command = new OpenCloudScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.openCloudScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);
        // With no view attached, navigation is held and performed once on the next attach, after
        // any commands queued before it.
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.navigateUp();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openNewHostScreen() {
        OpenNewHostScreenCommand command = new OpenNewHostScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.openNewHostScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyScreen() {
        ShowEmptyScreenCommand command = new ShowEmptyScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.showEmptyScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openEditHostScreen(Host host) {
        // The Host given here is what the edit screen receives, even when the command is applied
        // only on a later attach.
        OpenEditHostScreenCommand command = new OpenEditHostScreenCommand(host);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (HostsListView view : views) {
            view.openEditHostScreen(host);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Stores the list reference and selected id as passed; replay hands that same list object to
     * the view, so changes made to the list after this call show up on replay.
     */
    public class UpdateListCommand extends ViewCommand<HostsListView> {

        public final List<? extends HostListItem> items;
        /**
         * Boxed, so a null id passes through to the view unchanged, both live and on replay.
         */
        public final Long selectedId;

        UpdateListCommand(List<? extends HostListItem> items, Long selectedId) {
            // The tag names the view method, and the strategy class decides how the queue treats
            // this command.
            super("updateList", AddToEndSingleStrategy.class);
            this.items = items;
            this.selectedId = selectedId;
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.updateList(items, selectedId);
        }
    }

    public class OpenLocalDirectorySelectorScreenCommand extends ViewCommand<HostsListView> {

        OpenLocalDirectorySelectorScreenCommand() {
            // OneExecutionStateStrategy removes this command once it has been applied, so it is
            // never replayed to views attached afterwards.
            super("openLocalDirectorySelectorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.openLocalDirectorySelectorScreen();
        }
    }

    public class InitViewCommand extends ViewCommand<HostsListView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.initView();
        }
    }

    public class ConnectToSelectedHostCommand extends ViewCommand<HostsListView> {

        public final Host host;

        ConnectToSelectedHostCommand(Host host) {
            super("connectToSelectedHost", OneExecutionStateStrategy.class);
            this.host = host;
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.connectToSelectedHost(host);
        }
    }

    public class ShowEmptyScreenCommand extends ViewCommand<HostsListView> {

        ShowEmptyScreenCommand() {
            super("showEmptyScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.showEmptyScreen();
        }
    }

    public class ShowRecyclerViewScreenCommand extends ViewCommand<HostsListView> {

        ShowRecyclerViewScreenCommand() {
            super("showRecyclerViewScreen", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.showRecyclerViewScreen();
        }
    }

    public class NavigateUpCommand extends ViewCommand<HostsListView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.navigateUp();
        }
    }

    public class OpenCloudScreenCommand extends ViewCommand<HostsListView> {

        OpenCloudScreenCommand() {
            super("openCloudScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.openCloudScreen();
        }
    }

    public class OpenNewHostScreenCommand extends ViewCommand<HostsListView> {

        OpenNewHostScreenCommand() {
            super("openNewHostScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.openNewHostScreen();
        }
    }

    public class OpenEditHostScreenCommand extends ViewCommand<HostsListView> {

        public final Host host;

        OpenEditHostScreenCommand(Host host) {
            super("openEditHostScreen", OneExecutionStateStrategy.class);
            this.host = host;
        }

        @Override
        public void apply(HostsListView mvpView) {
            mvpView.openEditHostScreen(host);
        }
    }
}
