package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import java.io.Serializable

/**
 * Entry of flows shown as a pop-up on large screens, such as the team vault setup; the
 * destination travels in the intent. The flows themselves are not part of this program.
 */
class NavigationPopUpWhenLargeActivity : AppCompatActivity() {

    sealed class NavigationDestination : Serializable {

        class SetupTeamVaultFlow(val startDestination: SetupTeamVaultFlowStartDestination) :
            NavigationDestination()
    }

    sealed class SetupTeamVaultFlowStartDestination : Serializable {

        /** The wizard's first step; the entities go into the new team vault. */
        class Onboarding(
            val entityIdentifiers: List<TypedEntityIdentifier>,
            val analyticsFunnelId: String
        ) : SetupTeamVaultFlowStartDestination()
    }

    companion object {

        const val DESTINATION_KEY = "navigationDestination"

        fun start(activity: Activity, destination: NavigationDestination) {
            activity.startActivity(
                Intent(activity, NavigationPopUpWhenLargeActivity::class.java)
                    .putExtra(DESTINATION_KEY, destination)
            )
        }
    }
}
