/*
 * Holds two empty nested event types and nothing else.
 */
package com.server.auditor.ssh.client.presenters

class SetupTeamVaultCredentialsModePresenter {

    class ModeSelectionEvent

    class ModeChangeEvent
}
