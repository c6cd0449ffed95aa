/*
 * Records each ExtensionFlowView call as a Moxy command and forwards it to the attached views, so
 * a view that attaches later or is recreated gets the commands its queue still holds. Each public
 * method builds its command, hands it to the command queue's strategy, calls every attached view,
 * then lets the strategy finish the command. Only initView uses AddToEndSingleStrategy; every
 * other call uses OneExecutionStateStrategy, so it is delivered once and then dropped.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ExtensionFlowViewState
        extends MvpViewState<ExtensionFlowView>
        implements ExtensionFlowView {

    @Override
    public void showExtensionNotAllowedMessage() {
        ShowExtensionNotAllowedMessageCommand command =
                new ShowExtensionNotAllowedMessageCommand();
        // The command must enter the queue before the view check, otherwise a call made while no
        // view is attached would be lost instead of delivered on attach.
        this.viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped, so a one-execution command stays queued
        // until a view attaches and receives it.
        if (hasNotView())
            return;

        // Attached views get the call directly; the queue only serves views that attach later.
        for (ExtensionFlowView view : views) {
            view.showExtensionNotAllowedMessage();
        }

        // For one-execution commands this removes the command now that it has been delivered, so a
        // view attaching later does not see it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void navigateToExtensionRejectedScreen() {
        NavigateToExtensionRejectedScreenCommand command =
                new NavigateToExtensionRejectedScreenCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ExtensionFlowView view : views) {
            view.navigateToExtensionRejectedScreen();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command =
                new InitViewCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ExtensionFlowView view : views) {
            view.initView();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command =
                new CloseFlowCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ExtensionFlowView view : views) {
            view.closeFlow();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void navigateToSuccessScreen(Calendar calendar) {
        // The calendar is stored in the command so a later replay passes the same Calendar object
        // to the view.
        NavigateToSuccessScreenCommand command =
                new NavigateToSuccessScreenCommand(calendar);
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ExtensionFlowView view : views) {
            view.navigateToSuccessScreen(calendar);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void navigateToErrorScreen() {
        NavigateToErrorScreenCommand command =
                new NavigateToErrorScreenCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ExtensionFlowView view : views) {
            view.navigateToErrorScreen();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void completeProgressView() {
        CompleteProgressViewCommand command =
                new CompleteProgressViewCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (ExtensionFlowView view : views) {
            view.completeProgressView();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowExtensionNotAllowedMessageCommand
            extends ViewCommand<ExtensionFlowView> {

        ShowExtensionNotAllowedMessageCommand() {
            // The tag and OneExecutionStateStrategy make the message reach views once and then
            // leave the queue, whether it is delivered now or on the next attach.
            super("showExtensionNotAllowedMessage",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.showExtensionNotAllowedMessage();
        }
    }

    public class NavigateToExtensionRejectedScreenCommand
            extends ViewCommand<ExtensionFlowView> {

        NavigateToExtensionRejectedScreenCommand() {
            super("navigateToExtensionRejectedScreen",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.navigateToExtensionRejectedScreen();
        }
    }

    public class InitViewCommand
            extends ViewCommand<ExtensionFlowView> {

        InitViewCommand() {
            // AddToEndSingleStrategy removes any earlier queued command with the tag initView and
            // appends this one, so repeated initView calls leave one entry and every reattached
            // view is initialised again.
            super("initView",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.initView();
        }
    }

    public class CloseFlowCommand
            extends ViewCommand<ExtensionFlowView> {

        CloseFlowCommand() {
            super("closeFlow",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.closeFlow();
        }
    }

    public class NavigateToSuccessScreenCommand
            extends ViewCommand<ExtensionFlowView> {

        /**
         * Holds the reference passed in, not a copy, so changes to that Calendar before a replay
         * show up in the replayed call.
         */
        public final Calendar calendar;

        NavigateToSuccessScreenCommand(Calendar calendar) {
            super("navigateToSuccessScreen",
                    OneExecutionStateStrategy.class);
            this.calendar = calendar;
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.navigateToSuccessScreen(calendar);
        }
    }

    public class NavigateToErrorScreenCommand
            extends ViewCommand<ExtensionFlowView> {

        NavigateToErrorScreenCommand() {
            super("navigateToErrorScreen",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.navigateToErrorScreen();
        }
    }

    public class CompleteProgressViewCommand
            extends ViewCommand<ExtensionFlowView> {

        CompleteProgressViewCommand() {
            super("completeProgressView",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExtensionFlowView mvpView) {
            mvpView.completeProgressView();
        }
    }
}
