/*
 * Answers whether strong biometric authentication can be used now. It returns false on platforms
 * older than R, when the system service is missing, or for any status other than success.
 */
package com.server.auditor.ssh.client.interactors

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.os.Build

/**
 * Tells whether the device can protect a key with strong biometrics.
 */
class BiometricKeyInteractor(private val context: Context) {

    fun isAvailable(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return false
        val manager = context.getSystemService(BiometricManager::class.java) ?: return false
        return manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
