/*
 * Builds the intents that open pop-up flows, keyed by a sealed destination type. start fires the
 * intent directly and navigate hands it to a result launcher. Both go through createIntent, which
 * maps each destination to an action string and extras.
 */
package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/**
 * Entry of flows shown as a pop-up on large screens, such as the team vault setup; the
 * destination travels in the intent's action and extras. The flows themselves are not part of
 * this program.
 */
class NavigationPopUpWhenLargeActivity : AppCompatActivity() {

    /**
     * Top-level destination; each subclass carries where inside its flow to begin.
     */
    sealed class NavigationDestination {

        class SetupTeamVaultFlow(val startDestination: SetupTeamVaultFlowStartDestination) :
            NavigationDestination()
    }

    sealed class SetupTeamVaultFlowStartDestination {

        /** The wizard's first step; the entities go into the new team vault. */
        class Onboarding(
            val entityIdentifiers: List<TypedEntityIdentifier>,
            val analyticsFunnelId: String
        ) : SetupTeamVaultFlowStartDestination()
    }

    companion object {

        const val ACTION_SETUP_TEAM_VAULT_ONBOARDING = "setupTeamVaultOnboarding"
        const val ENTITY_IDENTIFIERS_KEY = "entityIdentifiers"
        const val ANALYTICS_FUNNEL_ID_KEY = "analyticsFunnelId"

        /**
         * Fire and forget: startActivity brings no result back to the caller.
         */
        fun start(activity: Activity, destination: NavigationDestination) {
            activity.startActivity(createIntent(activity, destination))
        }

        /** Starts the flow through [launcher], which receives the flow's result. */
        fun navigate(launcher: ActivityResultLauncher<Intent>, context: Context, destination: NavigationDestination) {
            launcher.launch(createIntent(context, destination))
        }

        private fun createIntent(context: Context, destination: NavigationDestination): Intent {
            val intent = Intent(context, NavigationPopUpWhenLargeActivity::class.java)
            // The entity list is copied into an ArrayList because that intent extra accepts only
            // that type, and each TypedEntityIdentifier is Parcelable, as the extra requires; the
            // funnel id goes as a plain string extra.
            when (destination) {
                is NavigationDestination.SetupTeamVaultFlow -> when (val step = destination.startDestination) {
                    is SetupTeamVaultFlowStartDestination.Onboarding -> intent
                        .setAction(ACTION_SETUP_TEAM_VAULT_ONBOARDING)
                        .putParcelableArrayListExtra(ENTITY_IDENTIFIERS_KEY, ArrayList(step.entityIdentifiers))
                        .putExtra(ANALYTICS_FUNNEL_ID_KEY, step.analyticsFunnelId)
                }
            }
            return intent
        }
    }
}
