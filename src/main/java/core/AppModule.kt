/*
 * Each call builds its result anew from the application context; nothing is cached.
 */
package core

import android.content.ClipboardManager
import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.interactors.BiometricKeyInteractor

/**
 * Provides the system services and interactors the screens use.
 */
object AppModule {

    /**
     * Looked up on every call; the cast fails if the service is absent.
     */
    fun provideClipboardManager(): ClipboardManager =
        TermiusApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun provideBiometricKeyInteractor(): BiometricKeyInteractor =
        BiometricKeyInteractor(TermiusApplication.getAppContext())
}
