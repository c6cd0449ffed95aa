/*
 * Keeps a started transfer's action, place, entity type, wizard id, target and vault, and prints
 * them in that order as a bracketed list, e.g. [MOVE, CONTEXT_MENU, IDENTITY, w1, PERSONAL_VAULT,
 * TEAM_VAULT].
 */
package trackingevents;

import java.util.Arrays;

import tracking.AnalyticsEvents;

/**
 * A copy or move to another vault has started.
 */
public class VaultTransferStartedEvent {

    private final Object[] values;

    public VaultTransferStartedEvent(AnalyticsEvents.TransferAction action, AnalyticsEvents.TransferPlace place,
                                     AnalyticsEvents.TransferEntityType entityType, String wizardId,
                                     AnalyticsEvents.TransferTarget target, AnalyticsEvents.TransferVault vault) {
        values = new Object[]{action, place, entityType, wizardId, target, vault};
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
