/*
 * Keeps one manager per application context, reads account flags and a key from the private
 * "session" preferences on each call, and counts running syncs into a LiveData flag. onSyncStarted
 * and onSyncFinished have to be called in pairs, since the flag clears only when the count falls
 * back to 0.
 */
package com.server.auditor.ssh.client.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.nio.charset.StandardCharsets;

/**
 * The session: the app's preferences and what they hold about the signed-in account, and whether
 * a sync is running. Signing in is not part of this app; its state is read from the preferences.
 */
public class SessionManager {

    private static SessionManager instance;

    private final Context context;
    private final MutableLiveData<Boolean> syncInProgress = new MutableLiveData<>(false);
    private int runningSyncs;

    private SessionManager(Context context) {
        this.context = context;
    }

    public static synchronized SessionManager getInstance() {
        Context appContext = TermiusApplication.getAppContext();
        // A cached manager is replaced when the application context has changed since it was made,
        // for example when it was built before TermiusApplication set the context.
        if (instance == null || instance.context != appContext) {
            instance = new SessionManager(appContext);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return getPreferences().getBoolean("is_logged_in", false);
    }

    public boolean canEditSharedItems() {
        return getPreferences().getBoolean("can_edit_shared_items", false);
    }

    public boolean isLimitedVaultAccess() {
        return getPreferences().getBoolean("is_limited_vault_access", false);
    }

    /** The account's encryption key, or null when none is stored. */
    public byte[] getEncryptionKey() {
        String key = getPreferences().getString("encryption_key", null);
        // The stored string is turned into its UTF-8 bytes; no decoding is done.
        return key == null ? null : key.getBytes(StandardCharsets.UTF_8);
    }

    /** True while any sync runs. */
    public LiveData<Boolean> getSyncInProgress() {
        return syncInProgress;
    }

    public synchronized void onSyncStarted() {
        runningSyncs++;
        setSyncInProgress(true);
    }

    public synchronized void onSyncFinished() {
        runningSyncs--;
        // Two overlapping syncs: the starts give counts 1 and 2, the first finish gives 1 and
        // keeps true, the second gives 0 and false.
        setSyncInProgress(runningSyncs > 0);
    }

    private void setSyncInProgress(boolean inProgress) {
        // setValue is allowed only on the main thread; from any other thread postValue hands the
        // value over to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            syncInProgress.setValue(inProgress);
        } else {
            syncInProgress.postValue(inProgress);
        }
    }
}
