/*
 * Holds a string resource id and turns it into text only when asked, using whatever Context the
 * caller passes at that moment.
 */
package com.server.auditor.ssh.client.help;

import android.content.Context;

/**
 * A text the UI shows, kept as a string resource and resolved when it is shown.
 */
public class SshKeyData {

    private final int textResId;

    public SshKeyData(int textResId) {
        this.textResId = textResId;
    }

    public CharSequence getText(Context context) {
        return context.getText(textResId);
    }
}
