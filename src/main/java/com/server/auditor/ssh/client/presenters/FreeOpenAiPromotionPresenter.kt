/*
 * Presenter for a free OpenAi promotion screen. It initialises the view and logs a shown event
 * tagged with a per-instance session id. Callers then report outcomes through showPromotionStatus,
 * showTrialStarted and showPromotionEnded, which forward them to the view in presenterScope.
 */
package com.server.auditor.ssh.client.presenters

import analytics.Analytics
import com.server.auditor.ssh.client.contracts.FreeOpenAiPromotionView
import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.UUID

class FreeOpenAiPromotionPresenter() : MvpPresenter<FreeOpenAiPromotionView>() {

    companion object {
        /**
         * Fixed 14-day period given to the view when the offer is available.
         */
        private val TRIAL_PERIOD = SubscriptionPeriodInfo.Days(14)
    }

    private val analytics = Analytics.getInstance()
    /**
     * Created once per presenter instance, so a recreated presenter logs under a new id.
     */
    private val sessionId = UUID.randomUUID().toString()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        analytics.trackOpenAiPromotionShown(sessionId)
    }

    fun onPromoAccepted() {
        presenterScope.launch {
        }
    }

    /**
     * True shows the 14-day trial offer and false shows the unavailable state; nothing else is
     * checked here.
     */
    fun showPromotionStatus(isPromoAvailable: Boolean) {
        presenterScope.launch {
            if (isPromoAvailable) {
                with(viewState) {
                    showFreeTrialOffer(TRIAL_PERIOD)
                }
            } else {
                with(viewState) {
                    showPromotionUnavailable()
                }
            }
        }
    }

    fun showTrialStarted() {
        presenterScope.launch {
            // Closes the screen with result code 0.
            viewState.closeWithResult(0)
        }
    }

    fun showPromotionEnded() {
        presenterScope.launch {
            viewState.showPromotionEnded()
        }
    }
}
