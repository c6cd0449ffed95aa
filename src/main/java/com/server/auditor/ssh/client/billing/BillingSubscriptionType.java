/*
 * Declares an outer class that holds an empty nested Pro class.
 */
package com.server.auditor.ssh.client.billing;

public class BillingSubscriptionType {

    public static class Pro {
    }
}
