/*
 * Keeps a finished transfer's action, wizard id, entity type and place in that order and prints
 * them as a bracketed list.
 */
package trackingevents;

import java.util.Arrays;

import tracking.AnalyticsEvents;

/**
 * A copy or move to another vault has finished.
 */
public class VaultTransferFinishedEvent {

    private final Object[] values;

    public VaultTransferFinishedEvent(AnalyticsEvents.TransferAction action, String wizardId,
                                      AnalyticsEvents.TransferEntityType entityType, AnalyticsEvents.TransferPlace place) {
        // Fixed at construction; within the class, only toString reads them.
        values = new Object[]{action, wizardId, entityType, place};
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
