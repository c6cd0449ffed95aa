/*
 * Groups the survey answers as nested types; only ManageDevices holds data, a completion flag and
 * the chosen device types.
 */
package com.server.auditor.ssh.client.contracts;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The answers of the introductory offer survey, one type per stage.
 */
public class IntroductoryOfferSurvey {

    public static class AppUsageType {
    }

    public static class NeededTools {
    }

    /**
     * Serializable so the survey screen can hand it on through a SavedStateHandle.
     */
    public static class ManageDevices implements Serializable {
        /**
         * Starts as false; setCompleted stores whatever Boolean it gets, null included.
         */
        private Boolean completed = false;
        /**
         * Keeps picks in insertion order without duplicates; getSelectedTypes returns this set
         * itself, so callers add to it directly.
         */
        private final Set<IntroductoryOfferSurveyManageDeviceType> selectedTypes = new LinkedHashSet<>();

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public Set<IntroductoryOfferSurveyManageDeviceType> getSelectedTypes() {
            return selectedTypes;
        }
    }
}
