/*
 * View contract for inviting team members: the presenter shows an invitation, the member list or
 * an empty state, and invitation outcomes, and switches each input and the action button on or off
 * while work runs.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.widget.ProgressButton;

import java.util.List;

import moxy.MvpView;

public interface TeamInvitationView extends MvpView {

    void showLoading();
    void hideLoading();

    void showInvitation(TeamMemberInvitation invitation);

    void showTeamMembers(
            List members,
            int activeMembers
    );
    void showEmptyState();

    /**
     * Reports the count of successful invitations together with the error list and an email
     * string.
     */
    void showInvitationResult(
            int successfullyInvitedCount,
            List errors,
            String email
    );

    void setActionButton(ProgressButton.ButtonState buttonState);

    void setInviteEnabled(boolean isEnabled);

    void setEmailInputEnabled(boolean isEnabled);

    void setRoleSelectorEnabled(boolean isEnabled);

    void setCancelEnabled(boolean isEnabled);

    void setMembersListEnabled(boolean isEnabled);

    void setProgressCount(int progressCount);

    void hideProgress();
}
