/*
 * Sets the static application context first, then records in the session preferences whether the
 * device has StrongBox key storage.
 */
package com.server.auditor.ssh.client.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's Application; it hands its context to the singletons and stores what the device reports
 * of its hardware-backed key storage.
 */
public class TermiusApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Has to precede getInstance below, which builds its manager from this context.
        appContext = getApplicationContext();
        SessionManager.getInstance().getPreferences().edit()
                .putBoolean("is_hardware_key_storage_available", Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        && getPackageManager().hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE))
                .apply();
    }
}
