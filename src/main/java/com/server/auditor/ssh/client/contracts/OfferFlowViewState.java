/*
 * Moxy view state that sits between a presenter and its TeamVaultView screens, so calls are kept
 * while no screen is attached. Every method follows the same order: build a nested ViewCommand
 * holding its arguments, call viewCommands.beforeApply, return early if hasNotView is true, and
 * otherwise call the method on each view before finishing with viewCommands.afterApply. The
 * inherited views and viewCommands fields are the only shared state. The strategy class each
 * command passes to ViewCommand decides what the queue keeps: fourteen commands use
 * OneExecutionStateStrategy, and ShowProgressCommand alone uses AddToEndSingleStrategy.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for TeamVaultView. Each call wraps its arguments in a command, queues it, then
 * forwards it to every attached view.
 */
public class OfferFlowViewState extends MvpViewState<TeamVaultView> implements TeamVaultView {

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        // The command is queued before the view check, so the call is recorded even with no view
        // attached; the early return then skips afterApply, which leaves a one-shot command
        // pending until Moxy replays it to the next attached view.
        viewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.hideKeyboard();
        }

        // Reached only after every attached view has handled the call; for a
        // OneExecutionStateStrategy command this is where it leaves the queue, so a view that
        // reattaches does not see it again.
        viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void showIntroductoryOffer(IntroductoryOfferGranted introductoryOfferGranted) {
        // The command stores the IntroductoryOfferGranted reference it is given, and replay passes
        // that same object to the view.
        ShowIntroductoryOfferCommand showIntroductoryOfferCommand = new ShowIntroductoryOfferCommand(
                introductoryOfferGranted);
        viewCommands.beforeApply(showIntroductoryOfferCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showIntroductoryOffer(introductoryOfferGranted);
        }

        viewCommands.afterApply(showIntroductoryOfferCommand);
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        viewCommands.beforeApply(showSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(showSuccessCommand);
    }

    @Override
    public void setPageCount(int count) {
        // Example: setPageCount(3) with no view attached queues a SetPageCountCommand with count
        // 3; when a view attaches, Moxy calls apply, which invokes setPageCount(3) on that view,
        // and the one-shot strategy then drops the command.
        SetPageCountCommand setPageCountCommand = new SetPageCountCommand(
                count);
        viewCommands.beforeApply(setPageCountCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.setPageCount(count);
        }

        viewCommands.afterApply(setPageCountCommand);
    }

    @Override
    public void showStep(int position) {
        // Calls made while detached are not merged: showStep(1) followed by showStep(2) queues two
        // commands, and they replay in that order.
        ShowStepCommand showStepCommand = new ShowStepCommand(
                position);
        viewCommands.beforeApply(showStepCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showStep(position);
        }

        viewCommands.afterApply(showStepCommand);
    }

    @Override
    public void showProgress() {
        // showProgress is the only call here whose command stays queued after the views have
        // handled it; every other method queues a one-shot command.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
        viewCommands.beforeApply(showEmptyStateCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(showEmptyStateCommand);
    }

    @Override
    public void showContent() {
        // This, showEmptyState and showFailure each queue only their own one-shot command; none of
        // them removes a queued ShowProgressCommand.
        ShowContentCommand showContentCommand = new ShowContentCommand();
        viewCommands.beforeApply(showContentCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(showContentCommand);
    }

    @Override
    public void showFailure() {
        ShowFailureCommand showFailureCommand = new ShowFailureCommand();
        viewCommands.beforeApply(showFailureCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showFailure();
        }

        viewCommands.afterApply(showFailureCommand);
    }

    @Override
    public void showRetry() {
        ShowRetryCommand showRetryCommand = new ShowRetryCommand();
        viewCommands.beforeApply(showRetryCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(showRetryCommand);
    }

    @Override
    public void showOfferDays(int days) {
        // days is a primitive copied into the command, so later changes by the caller cannot alter
        // what a replay shows.
        ShowOfferDaysCommand showOfferDaysCommand = new ShowOfferDaysCommand(
                days);
        viewCommands.beforeApply(showOfferDaysCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showOfferDays(days);
        }

        viewCommands.afterApply(showOfferDaysCommand);
    }

    @Override
    public void showTitleRes(int titleRes) {
        // titleRes is passed through unchecked; this class never validates or resolves the id.
        ShowTitleResCommand showTitleResCommand = new ShowTitleResCommand(
                titleRes);
        viewCommands.beforeApply(showTitleResCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showTitleRes(titleRes);
        }

        viewCommands.afterApply(showTitleResCommand);
    }

    @Override
    public void showSubtitleRes(int subtitleRes) {
        ShowSubtitleResCommand showSubtitleResCommand = new ShowSubtitleResCommand(
                subtitleRes);
        viewCommands.beforeApply(showSubtitleResCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.showSubtitleRes(subtitleRes);
        }

        viewCommands.afterApply(showSubtitleResCommand);
    }

    @Override
    public void onBackPressed() {
        // A back press issued while no view is attached is queued, not dropped, and is delivered
        // once to the next view that attaches.
        OnBackPressedCommand onBackPressedCommand = new OnBackPressedCommand();
        viewCommands.beforeApply(onBackPressedCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.onBackPressed();
        }

        viewCommands.afterApply(onBackPressedCommand);
    }

    @Override
    public void setSelectedItem(int position) {
        // Although it takes the same int as showStep, this call uses its own command type and tag,
        // so the two are queued and replayed independently.
        SetSelectedItemCommand setSelectedItemCommand = new SetSelectedItemCommand(
                position);
        viewCommands.beforeApply(setSelectedItemCommand);

        if (hasNotView()) {
            return;
        }

        for (TeamVaultView view : views) {
            view.setSelectedItem(position);
        }

        viewCommands.afterApply(setSelectedItemCommand);
    }

    /**
     * Each nested command passes a tag and a strategy class to ViewCommand; during replay, apply
     * calls the matching TeamVaultView method on the view being restored.
     */
    public class HideKeyboardCommand extends ViewCommand<TeamVaultView> {

        /**
         * The package-private constructor is called by the hideKeyboard method above when the
         * request is recorded.
         */
        HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowIntroductoryOfferCommand extends ViewCommand<TeamVaultView> {

        /**
         * Final, so every replay of this command hands views the same object that was given to
         * showIntroductoryOffer.
         */
        public final IntroductoryOfferGranted introductoryOfferGranted;

        ShowIntroductoryOfferCommand(IntroductoryOfferGranted introductoryOfferGranted) {
            super("showIntroductoryOffer", OneExecutionStateStrategy.class);
            this.introductoryOfferGranted = introductoryOfferGranted;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showIntroductoryOffer(introductoryOfferGranted);
        }
    }

    public class ShowSuccessCommand extends ViewCommand<TeamVaultView> {

        ShowSuccessCommand() {
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showSuccess();
        }
    }

    public class SetPageCountCommand extends ViewCommand<TeamVaultView> {

        /**
         * Fixed at construction, so a replay shows the count as it was when setPageCount was
         * called.
         */
        public final int count;

        SetPageCountCommand(int count) {
            super("setPageCount", OneExecutionStateStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.setPageCount(count);
        }
    }

    public class ShowStepCommand extends ViewCommand<TeamVaultView> {

        /**
         * Holds the position passed to showStep.
         */
        public final int position;

        ShowStepCommand(int position) {
            super("showStep", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showStep(position);
        }
    }

    public class ShowOfferDaysCommand extends ViewCommand<TeamVaultView> {

        public final int days;

        ShowOfferDaysCommand(int days) {
            super("showOfferDays", OneExecutionStateStrategy.class);
            this.days = days;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showOfferDays(days);
        }
    }

    public class ShowTitleResCommand extends ViewCommand<TeamVaultView> {

        /**
         * The resource id exactly as given to showTitleRes; apply forwards it unchanged.
         */
        public final int titleRes;

        ShowTitleResCommand(int titleRes) {
            super("showTitleRes", OneExecutionStateStrategy.class);
            this.titleRes = titleRes;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showTitleRes(titleRes);
        }
    }

    public class ShowSubtitleResCommand extends ViewCommand<TeamVaultView> {

        public final int subtitleRes;

        ShowSubtitleResCommand(int subtitleRes) {
            super("showSubtitleRes", OneExecutionStateStrategy.class);
            this.subtitleRes = subtitleRes;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showSubtitleRes(subtitleRes);
        }
    }

    /**
     * The tag setSelectedItem identifies this command type in the queue, apart from
     * ShowStepCommand.
     */
    public class SetSelectedItemCommand extends ViewCommand<TeamVaultView> {

        public final int position;

        SetSelectedItemCommand(int position) {
            super("setSelectedItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.setSelectedItem(position);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<TeamVaultView> {

        ShowEmptyStateCommand() {
            super("showEmptyState", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showEmptyState();
        }
    }

    public class ShowContentCommand extends ViewCommand<TeamVaultView> {

        ShowContentCommand() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showContent();
        }
    }

    /**
     * Replays onBackPressed on a view that attaches after the back press was recorded.
     */
    public class OnBackPressedCommand extends ViewCommand<TeamVaultView> {

        OnBackPressedCommand() {
            super("onBackPressed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.onBackPressed();
        }
    }

    public class ShowRetryCommand extends ViewCommand<TeamVaultView> {

        ShowRetryCommand() {
            super("showRetry", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showRetry();
        }
    }

    /**
     * Like the other one-shot commands, it is removed from the queue once a view has applied it.
     */
    public class ShowFailureCommand extends ViewCommand<TeamVaultView> {

        ShowFailureCommand() {
            super("showFailure", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showFailure();
        }
    }

    /**
     * Each new ShowProgressCommand replaces any earlier one in the queue, so at most one is kept. It
     * is never removed after being applied.
     */
    public class ShowProgressCommand extends ViewCommand<TeamVaultView> {

        /**
         * This strategy class is the only thing that sets the command apart from the rest of this
         * class, since every other command passes OneExecutionStateStrategy.
         */
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamVaultView mvpView) {
            mvpView.showProgress();
        }
    }
}
