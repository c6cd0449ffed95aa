package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.MultikeyPromotionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name
class `MultikeyPromotionPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new MultikeyPromotionViewState for this presenter's views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = MultikeyPromotionViewState()

}
