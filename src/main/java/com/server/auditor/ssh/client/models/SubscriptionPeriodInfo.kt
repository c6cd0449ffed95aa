/*
 * A closed set of subscription period shapes; the day-count variant is the only one.
 */
package com.server.auditor.ssh.client.models

sealed class SubscriptionPeriodInfo {

    /**
     * A period counted in days, e.g. a 14-day trial.
     */
    data class Days(val days: Int) : SubscriptionPeriodInfo()
}
