/*
 * Presenter for the two-factor step where the user enters a phone number. It sends the number with
 * the constructor token through EnterPhoneNumberInteractor and gets the result back through the
 * interactor's callback methods below. A progress indicator is shown before each submit, and each
 * callback hides it before showing success navigation or an error.
 */
package com.server.auditor.ssh.client.presenters

import analytics.Analytics
import com.server.auditor.ssh.client.contracts.EnterPhoneNumberTwoFactorAuthView
import interactors.EnterPhoneNumberInteractor
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import network.ApiProvider

class EnterPhoneNumberTwoFactorAuthPresenter(
    private val token: String,
) : MvpPresenter<EnterPhoneNumberTwoFactorAuthView>(), EnterPhoneNumberInteractor.Callback {

    private val analytics = Analytics.getInstance()
    /**
     * The interactor gets this presenter as its callback, so each submit ends in one of the four
     * callback overrides below.
     */
    private val interactor = EnterPhoneNumberInteractor(ApiProvider.getAuthApi(), this)

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // The shown event is tracked before the view is initialised, inside the same
            // coroutine.
            analytics.trackTwoFactorPhoneScreenShown()

            viewState.initView()
        }
    }

    fun resendCode() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    fun submitPhoneNumber(phoneNumber: String) {
        presenterScope.launch {
            // Progress is shown before the request starts. Every callback hides it, so a submit
            // that never reaches a callback leaves it on screen.
            viewState.showProgress()

            interactor.submitPhoneNumber(phoneNumber, token)
        }
    }

    /**
     * The token argument is not stored; later steps get no new token from this presenter.
     */
    override fun onPhoneNumberSaved(token: String) {
        presenterScope.launch {
            viewState.hideProgress()

            viewState.navigateToCodeVerification()
        }
    }

    override fun onNetworkError() {
        presenterScope.launch {
            viewState.hideProgress()

            viewState.showNetworkError()
        }
    }

    override fun onUnexpectedError() {
        presenterScope.launch {
            viewState.hideProgress()

            viewState.showUnexpectedError()
        }
    }

    override fun onErrorMessage(message: String) {
        presenterScope.launch {
            viewState.hideProgress()

            viewState.showErrorMessage(message)
        }
    }
}
