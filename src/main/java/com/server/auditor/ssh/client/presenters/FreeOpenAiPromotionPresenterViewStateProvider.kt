package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.FreeOpenAiPromotionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
open class `FreeOpenAiPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new FreeOpenAiPromotionViewState on each call, recording the commands sent to the
     * view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FreeOpenAiPromotionViewState()
}
