/*
 * Records every LinkGitHubAccountView call as a command and forwards it to each attached view, so
 * a presenter can drive the screen even while it is detached. Each method builds its command and
 * lets viewCommands.beforeApply store it under the command's strategy. It then returns early if no
 * view is attached, and otherwise calls every view and then afterApply. Button state, button
 * enablement and initView use add-to-end-single and are replayed to each view on attach.
 * Navigation, errors, page opening and closing use one-execution and run at most once.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LinkGitHubAccountViewState extends MvpViewState<LinkGitHubAccountView> implements LinkGitHubAccountView {
    /**
     * A network failure reached while detached is not lost: the early return skips afterApply, so
     * the command stays queued and navigates once when a view attaches.
     */
    @Override
    public void navigateToNetworkError() {
        NavigateToNetworkErrorCommand navigateToNetworkErrorCommand = new NavigateToNetworkErrorCommand();
        viewCommands.beforeApply(navigateToNetworkErrorCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.navigateToNetworkError();
        }
        viewCommands.afterApply(navigateToNetworkErrorCommand);
    }

    /**
     * Add-to-end-single keeps only the latest value: false and then true leave a single stored
     * command, so a recreated view starts with the skip button enabled.
     */
    @Override
    public void updateSkipButtonEnabled(boolean enabled) {
        UpdateSkipButtonEnabledCommand updateSkipButtonEnabledCommand = new UpdateSkipButtonEnabledCommand(enabled);
        viewCommands.beforeApply(updateSkipButtonEnabledCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.updateSkipButtonEnabled(enabled);
        }
        viewCommands.afterApply(updateSkipButtonEnabledCommand);
    }

    /**
     * The latest ButtonState for the link button is kept and reapplied to each view that attaches,
     * so a progress state survives screen recreation.
     */
    @Override
    public void updateLinkButtonState(final ProgressButton.ButtonState buttonState) {
        UpdateLinkButtonStateCommand updateLinkButtonStateCommand = new UpdateLinkButtonStateCommand(buttonState);
        viewCommands.beforeApply(updateLinkButtonStateCommand);
        // Returning here leaves the command stored, and that stored copy is what gets replayed on
        // attach, since no view is called directly.
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.updateLinkButtonState(buttonState);
        }
        viewCommands.afterApply(updateLinkButtonStateCommand);
    }

    /**
     * The command holds the granted reference and hands it to the view once; a reattach after that
     * does not open congratulations again.
     */
    @Override
    public void navigateToCongratulations(IntroductoryOfferGranted granted) {
        NavigateToCongratulationsCommand navigateToCongratulationsCommand = new NavigateToCongratulationsCommand(granted);
        viewCommands.beforeApply(navigateToCongratulationsCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.navigateToCongratulations(granted);
        }
        viewCommands.afterApply(navigateToCongratulationsCommand);
    }

    /**
     * Mirrors the link button: the latest skip ButtonState is stored and replayed on every attach.
     */
    @Override
    public void updateSkipButtonState(final ProgressButton.ButtonState buttonState) {
        UpdateSkipButtonStateCommand updateSkipButtonStateCommand = new UpdateSkipButtonStateCommand(buttonState);
        viewCommands.beforeApply(updateSkipButtonStateCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.updateSkipButtonState(buttonState);
        }
        viewCommands.afterApply(updateSkipButtonStateCommand);
    }

    /**
     * Keeps only the latest enabled flag for replay: for example, true and then false leave one
     * command, and an attached view gets false.
     */
    @Override
    public void updateLinkButtonEnabled(boolean enabled) {
        UpdateLinkButtonEnabledCommand updateLinkButtonEnabledCommand = new UpdateLinkButtonEnabledCommand(enabled);
        viewCommands.beforeApply(updateLinkButtonEnabledCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.updateLinkButtonEnabled(enabled);
        }
        viewCommands.afterApply(updateLinkButtonEnabledCommand);
    }

    /**
     * Add-to-end-single moves the latest initView to the end of the stored list. Replay runs in
     * list order, so button updates made after it are applied on top of a fresh setup.
     */
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.initView();
        }
        viewCommands.afterApply(initViewCommand);

    }

    /**
     * Error messages run once and are then dropped, so a recreated view does not show the same
     * error again.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        viewCommands.beforeApply(showUnknownErrorCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.showUnknownError();
        }
        viewCommands.afterApply(showUnknownErrorCommand);
    }

    /**
     * resultCode travels with the command; if the flow is closed while detached, the next attached
     * view receives closeFlowWithResult with that code once.
     */
    @Override
    public void closeFlowWithResult(int resultCode) {
        CloseFlowWithResultCommand closeFlowWithResultCommand = new CloseFlowWithResultCommand(resultCode);
        viewCommands.beforeApply(closeFlowWithResultCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.closeFlowWithResult(resultCode);
        }
        viewCommands.afterApply(closeFlowWithResultCommand);
    }

    /**
     * Same one-execution handling as the unknown error, for the access-denied case.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        viewCommands.beforeApply(showAccessDeniedErrorCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.showAccessDeniedError();
        }
        viewCommands.afterApply(showAccessDeniedErrorCommand);
    }

    /**
     * Queued while detached and run once, so the error screen opens once even if the view is
     * recreated afterwards.
     */
    @Override
    public void navigateToErrorScreen() {
        NavigateToErrorScreenCommand navigateToErrorScreenCommand = new NavigateToErrorScreenCommand();
        viewCommands.beforeApply(navigateToErrorScreenCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.navigateToErrorScreen();
        }
        viewCommands.afterApply(navigateToErrorScreenCommand);
    }

    /**
     * The url is captured in the command, so a page-open requested while detached happens once on
     * the next attach and is not repeated on later ones.
     */
    @Override
    public void openLinkGitHubAccountPage(String url) {
        OpenLinkGitHubAccountPageCommand openLinkGitHubAccountPageCommand = new OpenLinkGitHubAccountPageCommand(url);
        viewCommands.beforeApply(openLinkGitHubAccountPageCommand);
        if (hasNotView())
            return;
        for (LinkGitHubAccountView linkGitHubAccountView : views) {
            linkGitHubAccountView.openLinkGitHubAccountPage(url);
        }
        viewCommands.afterApply(openLinkGitHubAccountPageCommand);
    }

    /**
     * apply is the replay entry point; because the command carries no data, every replay performs
     * the same setup.
     */
    public class InitViewCommand extends ViewCommand<LinkGitHubAccountView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.initView();
        }
    }

    /**
     * granted is public and final so the queued command delivers the value it was built with.
     */
    public class NavigateToCongratulationsCommand extends ViewCommand<LinkGitHubAccountView> {
        public final IntroductoryOfferGranted granted;

        NavigateToCongratulationsCommand(IntroductoryOfferGranted granted) {
            super("navigateToCongratulationsScreen", OneExecutionStateStrategy.class);
            this.granted = granted;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.navigateToCongratulations(granted);
        }
    }


    /**
     * Holds the url for a delayed, single opening.
     */
    public class OpenLinkGitHubAccountPageCommand extends ViewCommand<LinkGitHubAccountView> {
        public final String url;

        OpenLinkGitHubAccountPageCommand(String url) {
            super("openLinkGitHubAccountSitePage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.openLinkGitHubAccountPage(url);
        }
    }


    /**
     * Runs showUnknownError when replayed; as a one-execution command it is removed after that
     * run.
     */
    public class ShowUnknownErrorCommand extends ViewCommand<LinkGitHubAccountView> {
        ShowUnknownErrorCommand() {
            super("showUnknownErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.showUnknownError();
        }
    }


    public class ShowAccessDeniedErrorCommand extends ViewCommand<LinkGitHubAccountView> {
        ShowAccessDeniedErrorCommand() {
            super("showLinkGitHubAccountAccessDeniedErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.showAccessDeniedError();
        }
    }

    /**
     * resultCode is final, so the code delivered after a delay equals the one passed to
     * closeFlowWithResult.
     */
    public class CloseFlowWithResultCommand extends ViewCommand<LinkGitHubAccountView> {
        public final int resultCode;

        CloseFlowWithResultCommand(int resultCode) {
            super("closeFlowWithResult", OneExecutionStateStrategy.class);
            this.resultCode = resultCode;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.closeFlowWithResult(resultCode);
        }
    }

    public class NavigateToErrorScreenCommand extends ViewCommand<LinkGitHubAccountView> {
        NavigateToErrorScreenCommand() {
            super("navigateToErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.navigateToErrorScreen();
        }
    }

    public class NavigateToNetworkErrorCommand extends ViewCommand<LinkGitHubAccountView> {
        NavigateToNetworkErrorCommand() {
            super("navigateToNetworkErrorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.navigateToNetworkError();
        }
    }

    /**
     * buttonState is what a reattaching view receives; calling updateLinkButtonState again
     * replaces this command in the stored list.
     */
    public class UpdateLinkButtonStateCommand extends ViewCommand<LinkGitHubAccountView> {
        public final ProgressButton.ButtonState buttonState;

        UpdateLinkButtonStateCommand(ProgressButton.ButtonState buttonState) {
            super("updateLinkGitHubAccountButtonState", AddToEndSingleStrategy.class);
            this.buttonState = buttonState;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.updateLinkButtonState(buttonState);
        }
    }

    /**
     * Applies updateLinkButtonEnabled on replay with the captured flag.
     */
    public class UpdateLinkButtonEnabledCommand extends ViewCommand<LinkGitHubAccountView> {
        public final boolean enabled;

        UpdateLinkButtonEnabledCommand(boolean enabled) {
            super("updateLinkGitHubAccountButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.updateLinkButtonEnabled(enabled);
        }
    }

    /**
     * Holds the skip button's latest ButtonState for replay.
     */
    public class UpdateSkipButtonStateCommand extends ViewCommand<LinkGitHubAccountView> {
        public final ProgressButton.ButtonState buttonState;

        UpdateSkipButtonStateCommand(ProgressButton.ButtonState buttonState) {
            super("updateSkipButtonState", AddToEndSingleStrategy.class);
            this.buttonState = buttonState;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.updateSkipButtonState(buttonState);
        }
    }

    /**
     * Holds the skip button's latest enabled flag for replay.
     */
    public class UpdateSkipButtonEnabledCommand extends ViewCommand<LinkGitHubAccountView> {
        public final boolean enabled;

        UpdateSkipButtonEnabledCommand(boolean enabled) {
            super("updateSkipButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(LinkGitHubAccountView v) {
            v.updateSkipButtonEnabled(enabled);
        }
    }
}
