/*
 * Lets a list hand a tapped MultiKeyGroup row to whoever opens it.
 */
package keychainactions;

import sshkeys.MultiKeyGroup;

/**
 * Opens a multi-key group that was tapped.
 */
public interface MultiKeyClickListener {

    void onMultiKeyClick(MultiKeyGroup multiKeyGroup);
}
