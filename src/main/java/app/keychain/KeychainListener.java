/*
 * One callback that reports what kind of keychain entity changed and how.
 */
package app.keychain;

import tracking.AnalyticsEvents;

/**
 * Told when keychain entities were added, changed or removed.
 */
public interface KeychainListener {

    void onKeychainEntitiesChanged(AnalyticsEvents.KeychainAction reason, AnalyticsEvents.KeychainEntityType entityType);
}
