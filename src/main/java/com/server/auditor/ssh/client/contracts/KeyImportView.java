/*
 * Declares what the key import screen can be told to show: the key pair text, the key name,
 * progress, and a chooser or details for given SshKeyData.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.SshKeyData;

public interface KeyImportView extends BaseSshView {
    void showKeyPair(String publicKeyText, String privateKeyText);

    void hideProgress();

    void showKeyName(String keyName);

    void showProgress();

    void hideKeyChooser();

    void showKeyChooser(SshKeyData sshKeyData);

    void showKeyDetails(SshKeyData sshKeyData);
}
