/*
 * Tracks the one action mode a screen has open so the screen can ask whether it is active and end
 * it. The reference arrives only through onCreate and is cleared by onDestroy, which the
 * callback's onDestroyActionMode has to call; until then isActive stays true.
 */
package actionmode;

import android.view.Menu;

import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

/**
 * Holds the support action mode of a multi-select screen, from its creation to its end.
 */
public class ActionModeManager {

    private ActionMode actionMode;

    /** Starts the support action mode; the callback's onCreateActionMode calls {@link #onCreate}. */
    public void start(AppCompatActivity activity, ActionMode.Callback callback) {
        activity.startSupportActionMode(callback);
    }

    /** Keeps the mode and inflates the given menu into it; 0 inflates nothing. */
    public void onCreate(ActionMode mode, Menu menu, @MenuRes int menuRes) {
        actionMode = mode;
        if (menuRes != 0) {
            mode.getMenuInflater().inflate(menuRes, menu);
        }
    }

    public void onDestroy() {
        actionMode = null;
    }

    public boolean isActive() {
        return actionMode != null;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    /** Ends the mode if one is active. */
    public void finish() {
        if (actionMode != null) {
            // Ending the mode makes the framework call the callback's onDestroyActionMode, where
            // onDestroy clears the field.
            actionMode.finish();
        }
    }
}
