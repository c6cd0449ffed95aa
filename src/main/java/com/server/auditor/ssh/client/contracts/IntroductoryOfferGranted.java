/*
 * Declares an empty type that carries no state or behavior.
 */
package com.server.auditor.ssh.client.contracts;

public class IntroductoryOfferGranted {
}
