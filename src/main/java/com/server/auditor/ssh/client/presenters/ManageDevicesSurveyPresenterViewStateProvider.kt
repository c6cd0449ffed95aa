package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SurveyViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name
class `ManageDevicesSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new SurveyViewState for this presenter's views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SurveyViewState()

}
