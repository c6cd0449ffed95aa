/*
 * Turns each SuccessView call into a queued command and then delivers it to all attached views,
 * keeping the queue for views that attach later. initView with its Calendar is retained under
 * AddToEndSingleStrategy and replayed on each attach; playConfettiAnimation and closeFlow are
 * delivered once and then removed, so the animation does not replay on reattach.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Calendar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for SuccessView. Each call is queued before dispatch, so views attached
 * later receive it according to its strategy.
 */
public class SuccessViewState
        extends MvpViewState<SuccessView>
        implements SuccessView {

    @Override
    public void playConfettiAnimation() {
        PlayConfettiAnimationCommand command =
                new PlayConfettiAnimationCommand();
        // Queued first so that an animation requested before any view attaches still plays once a
        // view attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (SuccessView view : views) {
            view.playConfettiAnimation();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void initView(Calendar calendar) {
        SuccessInitViewCommand command =
                new SuccessInitViewCommand(calendar);
        this.viewCommands.beforeApply(command);

        // Returning here skips afterApply, so while detached the command stays queued and
        // afterApply runs when it is later replayed.
        if (hasNotView())
            return;

        for (SuccessView view : views) {
            view.initView(calendar);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeFlow() {
        SuccessCloseFlowCommand command =
                new SuccessCloseFlowCommand();
        this.viewCommands.beforeApply(command);

        if (hasNotView())
            return;

        for (SuccessView view : views) {
            view.closeFlow();
        }

        this.viewCommands.afterApply(command);
    }

    public class SuccessInitViewCommand
            extends ViewCommand<SuccessView> {

        /**
         * Same Calendar reference the caller passed; a replay shows that object's state at replay
         * time.
         */
        public final Calendar calendar;

        SuccessInitViewCommand(Calendar calendar) {
            // A second initView call replaces the queued one, so only the latest calendar is
            // replayed.
            super("initView",
                    AddToEndSingleStrategy.class);
            this.calendar = calendar;
        }

        @Override
        public void apply(SuccessView mvpView) {
            mvpView.initView(calendar);
        }
    }

    public class SuccessCloseFlowCommand
            extends ViewCommand<SuccessView> {

        SuccessCloseFlowCommand() {
            super("closeFlow",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessView mvpView) {
            mvpView.closeFlow();
        }
    }

    public class PlayConfettiAnimationCommand
            extends ViewCommand<SuccessView> {

        PlayConfettiAnimationCommand() {
            super("playConfettiAnimation",
                    OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SuccessView mvpView) {
            mvpView.playConfettiAnimation();
        }
    }
}
