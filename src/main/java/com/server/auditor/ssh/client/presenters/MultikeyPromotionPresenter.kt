/*
 * Shows loading on the first attach and otherwise only forwards showPromotion and
 * showMultikeyDialog to the view, each inside a presenterScope coroutine; the presenter keeps no
 * state of its own.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.MultikeyPromotionView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class MultikeyPromotionPresenter : MvpPresenter<MultikeyPromotionView>() {

    override fun onFirstViewAttach() {
        viewState.showLoading()
    }

    fun showPromotion() {
        presenterScope.launch {
            viewState.showPromotion()
        }
    }

    fun showMultikeyDialog() {
        presenterScope.launch {
            viewState.showMultikeyDialog()
        }
    }

}
