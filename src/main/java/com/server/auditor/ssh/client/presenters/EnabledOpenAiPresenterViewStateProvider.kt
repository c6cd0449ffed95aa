package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.InitFlowViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
open class `EnabledOpenAiPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Builds a new view state on every call; nothing is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> = InitFlowViewState()
}
