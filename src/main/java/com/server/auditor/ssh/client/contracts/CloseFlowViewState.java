/*
 * Relays two screen commands to every attached view through Moxy's command queue. Each public
 * method wraps its call in a command object and hands it to viewCommands.beforeApply. It then
 * calls each live view directly and, only when at least one view is attached, calls afterApply.
 * While no view is attached the command waits in the queue, and Moxy replays it through the
 * command's apply method once a view attaches.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CloseFlowViewState extends MvpViewState<CloseFlowView> implements CloseFlowView {

    public class InitViewCommand extends ViewCommand<CloseFlowView> {
        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the newest initView command in the queue, so a
            // view that attaches late is set up once, however many times initView ran before.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CloseFlowView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CloseFlowView view : views) {
                view.initView();
            }

            viewCommands.afterApply(command);
        }
    }

    public class CloseFlowCommand extends ViewCommand<CloseFlowView> {
        CloseFlowCommand() {
            // One-shot: afterApply removes it after delivery, so a view that attaches later does
            // not close the flow a second time.
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CloseFlowView mvpView) {
            mvpView.closeFlow();
        }
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand command = new CloseFlowCommand();
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (CloseFlowView view : views) {
                view.closeFlow();
            }

            viewCommands.afterApply(command);
        }
    }
}
