/*
 * Wraps the clipboard manager it is given: copy replaces the primary clip with one plain-text
 * item, and paste reads the text of the first item back.
 */
package app.keychain;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * Copies text to the clipboard and reads it back.
 */
public class ClipboardHelper {

    private final ClipboardManager clipboardManager;

    public ClipboardHelper(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public void copy(String label, String text) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /** The clipboard's text, or "" when it holds none. */
    public String paste() {
        ClipData clip = clipboardManager.getPrimaryClip();
        // Only the first item counts; a missing clip, an empty one or a first item without text
        // all give the empty string.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
