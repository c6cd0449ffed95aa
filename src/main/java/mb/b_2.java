/*
 * Adds nothing to AlertDialog.Builder; KeyImportDialog and PassphraseDialog build their dialogs
 * through it.
 */
package mb;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Alert dialog builder of the app's screens.
 */
public class b_2 extends AlertDialog.Builder {

    public b_2(Context context) {
        super(context);
    }
}
