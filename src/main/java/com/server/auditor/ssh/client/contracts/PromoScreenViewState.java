/*
 * Records each PromoView call as a Moxy command and forwards it to every attached view, so a view
 * that attaches later is replayed whatever commands the queue still holds. Each of the three
 * overrides follows the same order: build the command, pass it to viewCommands.beforeApply, return
 * early when no view is attached, call the method on each view, then call afterApply. The nested
 * command classes fix each call's replay strategy and, when replayed, call the same method on the
 * given view.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Class implemented for ViewState only for {@link PromoView}
 */

public class PromoScreenViewState extends MvpViewState<PromoView> implements PromoView {


    @Override
    public void startProgressAnimation() {
        StartProgressAnimationCommand startProgressAnimationCommand = new StartProgressAnimationCommand();
        // beforeApply must run ahead of the no-view check so the command is queued even with no
        // view attached; otherwise a view attaching later would never receive it.
        viewCommands.beforeApply(startProgressAnimationCommand);

        if (hasNotView()) return;

        for (PromoView view : views) {
            view.startProgressAnimation();
        }

        viewCommands.afterApply(startProgressAnimationCommand);
    }

    @Override
    public void navigateToDesktopPromoScreen() {
        NavigateToDesktopPromoScreenCommand navigateToDesktopPromoScreenCommand = new NavigateToDesktopPromoScreenCommand();
        viewCommands.beforeApply(navigateToDesktopPromoScreenCommand);

        if (hasNotView()) return;

        for (PromoView view : views) {
            view.navigateToDesktopPromoScreen();
        }

        // afterApply runs only when views were present; for this one-execution command it is where
        // the strategy drops the command, so a reattached view does not navigate again.
        viewCommands.afterApply(navigateToDesktopPromoScreenCommand);
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) return;

        for (PromoView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    public class StartProgressAnimationCommand extends ViewCommand<PromoView> {

        StartProgressAnimationCommand() {
            // AddToEndSingleStrategy keeps only the latest command of this kind in the queue, so a
            // reattached view replays it once.
            super("startProgressAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.startProgressAnimation();
        }
    }

    public class NavigateToDesktopPromoScreenCommand extends ViewCommand<PromoView> {

        NavigateToDesktopPromoScreenCommand() {
            super("navigateToDesktopPromoScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.navigateToDesktopPromoScreen();
        }
    }

    public class InitViewCommand extends ViewCommand<PromoView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PromoView mvpView) {
            mvpView.initView();
        }
    }
}
