/*
 * Holds only the nested ButtonState class; neither declares any state or behaviour.
 */
package com.server.auditor.ssh.client.widget;

public class ProgressButton {

    public static class ButtonState {
    }
}
