// Stand-in for the analytics service, which is not rebuilt here: each event is only written to the
// log under the tag "Analytics"; nothing is sent anywhere.
package analytics

import android.util.Log

class Analytics {

    companion object {
        const val TAG = "Analytics"

        private val instance = Analytics()

        fun getInstance(): Analytics = instance
    }

    fun trackTwoFactorPhoneScreenShown() {
        Log.i(TAG, "two_factor_phone_screen_shown")
    }

    fun trackOpenAiPromotionShown(sessionId: String) {
        Log.i(TAG, "open_ai_promotion_shown session_id=$sessionId")
    }
}
