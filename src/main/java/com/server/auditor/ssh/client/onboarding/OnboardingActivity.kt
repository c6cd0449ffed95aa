/*
 * Launches the sign-in and sign-up entry for a result. start uses startActivityForResult, so the
 * caller's onActivityResult receives the given request code when this activity finishes.
 */
package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Entry of sign-in and sign-up for a user who is not signed in. Sign-in is not part of this
 * program, so the activity only receives the intent.
 */
class OnboardingActivity : AppCompatActivity() {

    companion object {

        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, OnboardingActivity::class.java), requestCode)
        }
    }
}
