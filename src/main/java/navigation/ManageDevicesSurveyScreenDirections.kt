/*
 * Gives the one navigation action out of the manage-devices survey screen: an
 * ActionOnlyNavDirections to the tools survey, with no arguments; the class cannot be
 * instantiated.
 */
package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.server.auditor.ssh.client.R

/**
 * The actions leaving ManageDevicesSurveyScreen in the graph introductory_offer_survey_flow, written by hand
 * as this build runs no Safe Args.
 */
class ManageDevicesSurveyScreenDirections private constructor() {
    companion object {
        fun actionToToolsSurveyScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_tools_survey_screen)
    }
}
