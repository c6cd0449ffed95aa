/*
 * Declares what a screen can be told to do: show or hide loading, empty, content and error states,
 * offer retry, show messages, refresh and dismiss dialogs.
 */
package com.server.auditor.ssh.client.contracts;

public interface LoadingView extends BasicFlowView {
    void showLoading();
    void hideLoading();

    void showEmptyState();
    void hideEmptyState();

    void showContent();
    void hideContent();

    void showRetry();

    void showErrorMessage(int resId);
    void hideErrorMessage();

    void showMessage(String message);

    void setRefreshing(boolean isRefresh);

    void dismissDialog();
}
