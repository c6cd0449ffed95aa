package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.EnterPhoneNumberTwoFactorAuthViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name.
open class `EnterPhoneNumberTwoFactorAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies the view state that records the commands sent to EnterPhoneNumberTwoFactorAuthView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = EnterPhoneNumberTwoFactorAuthViewState()
}
