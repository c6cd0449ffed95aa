/*
 * Turns on the keychain's picker mode by overriding isPickerMode to return true.
 */
package app.keychain;

/**
 * The keychain in picker mode: every key whatever the vault filter and no vault menu; a tap hands
 * the identity or key to the pick listener.
 */
public class KeyPickerFragment extends KeychainFragment {

    @Override
    protected boolean isPickerMode() {
        return true;
    }
}
