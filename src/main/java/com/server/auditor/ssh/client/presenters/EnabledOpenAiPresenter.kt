/*
 * Drives a percent-progress view: the percent display is hidden on first attach and shown once
 * enableOpenAi is called.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.PercentProgressView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class EnabledOpenAiPresenter : MvpPresenter<PercentProgressView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        with(viewState) {
            hidePercent()
        }
    }

    fun enableOpenAi() {
        // The view call runs in presenterScope, so it is tied to this presenter's lifetime.
        presenterScope.launch {
            viewState.showPercent(-1)
        }
    }

    fun onCancel() {
    }

}
