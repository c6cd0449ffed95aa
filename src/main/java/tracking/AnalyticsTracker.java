/*
 * Turns each analytics call into one info log line under the tag "Analytics". Every public method
 * fixes an event name and passes its arguments, in order, to track, which appends them with
 * Arrays.toString. All callers share the one INSTANCE, created when the class loads, and no method
 * keeps state. Example: trackKeyTapped(true) logs "KeyTapped [true]".
 */
package tracking;

import android.util.Log;

import java.util.Arrays;

import trackingevents.VaultTransferFinishedEvent;
import trackingevents.VaultTransferStartedEvent;

/**
 * Stand-in for the analytics service, which is not rebuilt here: each event is written to the
 * log with its values, and nothing is sent.
 */
public class AnalyticsTracker {

    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Varargs box primitives, and null values print as "null".
     */
    private void track(String event, Object... values) {
        Log.i("Analytics", event + " " + Arrays.toString(values));
    }

    public void trackTeamVaultSetupStarted(AnalyticsEvents.TeamVaultSetupSource source, String loginFlowSessionId) {
        track("TeamVaultSetupStarted", source, loginFlowSessionId);
    }

    public void trackContextMenuOpened(AnalyticsEvents.ContextMenuSource source, AnalyticsEvents.ContextMenuEntity entity) {
        track("ContextMenuOpened", source, entity);
    }

    public void trackKeyAddMethod(AnalyticsEvents.KeyAddMethod method, AnalyticsEvents.KeychainPlace place,
                                  AnalyticsEvents.KeychainEntityType entityType) {
        track("KeyAddMethod", method, place, entityType);
    }

    public void trackVaultTransferStarted(VaultTransferStartedEvent event) {
        // The event prints through its own toString, giving a nested list, e.g.
        // "VaultTransferStarted [[COPY, CONTEXT_MENU, SSH_KEY, w1, TEAM_VAULT, PERSONAL_VAULT]]".
        track("VaultTransferStarted", event);
    }

    public void trackVaultTransferFinished(VaultTransferFinishedEvent event) {
        track("VaultTransferFinished", event);
    }

    public void trackKeychainItemCounts(int identities, int sshKeys, int sshCertificates, AnalyticsEvents.KeychainAction reason,
                                        AnalyticsEvents.KeychainEntityType entityType, int pfEntities) {
        // Arguments are logged in parameter order: the three counts, then the reason and
        // entityType, with pfEntities last.
        track("KeychainItemCounts", identities, sshKeys, sshCertificates, reason, entityType, pfEntities);
    }

    public void trackShareKeyTapped(boolean isBiometricKey) {
        track("ShareKeyTapped", isBiometricKey);
    }

    public void trackAddButtonTapped(boolean isPickerMode) {
        track("AddButtonTapped", isPickerMode);
    }

    public void trackKeyTapped(boolean isBiometricKey) {
        track("KeyTapped", isBiometricKey);
    }

    public void trackMultiSelectStarted(AnalyticsEvents.MultiSelectScreen screen) {
        track("MultiSelectStarted", screen);
    }

    public void trackNewEntityTypeSelected(AnalyticsEvents.KeychainEntityType entityType, AnalyticsEvents.KeychainPlace place) {
        track("NewEntityTypeSelected", entityType, place);
    }

    public void trackFido2KeyGenerationStarted(String sshKeyGroupId) {
        // sshKeyGroupId is logged as given, null included.
        track("Fido2KeyGenerationStarted", sshKeyGroupId);
    }
}
