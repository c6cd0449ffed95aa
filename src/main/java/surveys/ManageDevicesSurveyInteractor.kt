/*
 * Saves the chosen device types' enum names as a string set, or clears them, in the
 * "<package>_preferences" file, the same file the default shared preferences use.
 */
package surveys

import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey

/**
 * Keeps the device types chosen in the manage devices survey in the app's preferences.
 */
class ManageDevicesSurveyInteractor(context: Context) {

    companion object {
        const val MANAGE_DEVICES_SURVEY_KEY = "manage_devices_survey"

        /**
         * Each call builds a new instance on the application context; all of them share one
         * preferences file.
         */
        fun getInstance() = ManageDevicesSurveyInteractor(TermiusApplication.getAppContext())
    }

    private val preferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    fun saveSurvey(survey: IntroductoryOfferSurvey.ManageDevices) {
        preferences.edit()
            .putStringSet(MANAGE_DEVICES_SURVEY_KEY, survey.selectedTypes.map { it.name }.toSet())
            .apply()
    }

    fun clearSurvey() {
        preferences.edit().remove(MANAGE_DEVICES_SURVEY_KEY).apply()
    }
}
