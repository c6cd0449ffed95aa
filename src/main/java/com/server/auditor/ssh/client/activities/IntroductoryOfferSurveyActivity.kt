/*
 * Puts a navigation host into the content view, reusing one the fragment manager restored, and
 * watches the survey graph's back-stack entry to close the activity.
 */
package com.server.auditor.ssh.client.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R

/**
 * Hosts the introductory offer survey flow: a NavHostFragment over introductory_offer_survey_flow. It
 * finishes when the flow is left (its back-stack entry is popped) while the activity is shown.
 */
class IntroductoryOfferSurveyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A host restored after recreation is reused, so the flow keeps its state and no second
        // host is stacked over it.
        val navHost = supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment?
            ?: NavHostFragment.create(R.navigation.introductory_offer_survey_flow).also {
                // commitNow attaches the host before the next statement, which needs its
                // navController to look up the graph entry.
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }

        navHost.navController.getBackStackEntry(R.id.introductory_offer_survey_flow).lifecycle
            .addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    finish()
                }
            })
    }
}
