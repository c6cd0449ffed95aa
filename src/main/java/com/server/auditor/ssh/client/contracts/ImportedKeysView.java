/*
 * Imported keys screen: show a raw key list, report one added key.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

public interface ImportedKeysView extends BasicFlowView {
    void showKeys(List keys);
    void showKeyAdded(String os, long time);
}
