/*
 * Relays survey-flow screen commands to the attached views through Moxy's command queue. Each
 * method wraps its call in a command, queues it with beforeApply and calls each live view. It
 * calls afterApply only when a view exists, so commands sent while detached replay when a view
 * attaches. initView stays queued after delivery. Back and survey navigation are one-shot and are
 * dropped once they run.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SurveyFlowViewState extends MvpViewState<SurveyFlowView> implements SurveyFlowView {

    public class InitViewCommand extends ViewCommand<SurveyFlowView> {
        InitViewCommand() {
            // AddToEndSingleStrategy keeps one initView command queued, so every newly attached
            // view is set up exactly once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SurveyFlowView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SurveyFlowView view : views) {
                view.initView();
            }

            viewCommands.afterApply(command);
        }
    }

    public class NavigateBackCommand extends ViewCommand<SurveyFlowView> {
        NavigateBackCommand() {
            // One-shot, so a reattached view does not repeat going back.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SurveyFlowView mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        // Queuing comes first so the command survives when no view exists and reaches the next
        // view to attach.
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SurveyFlowView view : views) {
                view.navigateBack();
            }

            viewCommands.afterApply(command);
        }
    }

    public class NavigateToSurveyScreenCommand extends ViewCommand<SurveyFlowView> {
        NavigateToSurveyScreenCommand() {
            // Each call queues its own command, so two calls while detached open the survey screen
            // twice on replay.
            super("navigateToSurveyScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SurveyFlowView mvpView) {
            mvpView.navigateToSurveyScreen();
        }
    }

    @Override
    public void navigateToSurveyScreen() {
        NavigateToSurveyScreenCommand command = new NavigateToSurveyScreenCommand();
        viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. afterApply then does not run, and the
        // navigation stays queued until a view attaches.
        if (!hasNotView()) {
            for (SurveyFlowView view : views) {
                view.navigateToSurveyScreen();
            }

            viewCommands.afterApply(command);
        }
    }
}
