/*
 * Opens the snippet package editor screen in its own activity. intent builds the launch intent
 * from the package id, and onCreate passes those same extras to the screen as its arguments.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.server.auditor.ssh.client.presenters.SnippetPackageEditorPresenter
import navargs.SnippetPackageEditorScreenArgs

/**
 * Hosts SnippetPackageEditorScreen; the intent's extras are the screen's arguments. Started for a
 * result: 178 with "savedPackageIdKey" once the package is saved, RESULT_CANCELED otherwise.
 */
class SnippetPackageEditorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, since the fragment manager restores the screen itself and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SnippetPackageEditorScreen::class.java, intent.extras)
                .commit()
        }
    }

    companion object {
        /**
         * The intent that opens the package with [packageId], or a new package when it is null.
         */
        fun intent(context: Context, packageId: Long?): Intent =
            Intent(context, SnippetPackageEditorActivity::class.java).putExtras(
                SnippetPackageEditorScreenArgs(SnippetPackageEditorPresenter.Args(packageId)).toBundle()
            )
    }
}
