/*
 * Declares an empty public class with no fields or methods.
 */
package com.server.auditor.ssh.client.billing;

public class AcknowledgeSubscriptionInfo {
}
