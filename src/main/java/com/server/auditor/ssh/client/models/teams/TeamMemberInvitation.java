/*
 * An empty type with no fields or behavior.
 */
package com.server.auditor.ssh.client.models.teams;

public class TeamMemberInvitation {
}
