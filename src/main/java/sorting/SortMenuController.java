/*
 * Remembers a list's sort order in the session preferences and mirrors it in the sort menu.
 * bindMenu checks the item for the stored order, and onSortSelected stores a new one and runs
 * onChanged so the list re-sorts. Orders are stored as SortType names.
 */
package sorting;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.SessionManager;

/**
 * Keeps a list's sort order in the preferences under the given key and checks the matching item
 * of the sort menu.
 */
public class SortMenuController {

    public static final SortType DEFAULT_SORT_TYPE = SortType.ByName;

    private final String prefKey;
    private final Runnable onChanged;

    public SortMenuController(String prefKey, Runnable onChanged) {
        this.prefKey = prefKey;
        this.onChanged = onChanged;
    }

    /** Checks the sort item of the stored order. */
    public void bindMenu(Menu menu) {
        if (menu == null) {
            return;
        }
        // Any order other than ByDate, including the default ByName, checks the by-name item.
        boolean byDate = getSortType() == SortType.ByDate;
        MenuItem item = menu.findItem(byDate ? R.id.sort_type_by_date : R.id.sort_type_by_name);
        if (item != null) {
            item.setChecked(true);
        }
    }

    /** Stores the order of the chosen sort item and tells the list. */
    public void onSortSelected(int itemId) {
        SortType sortType;
        if (itemId == R.id.sort_type_by_date) {
            sortType = SortType.ByDate;
        } else if (itemId == R.id.sort_type_by_name) {
            sortType = SortType.ByName;
        } else {
            // Other menu ids are ignored: nothing is stored and onChanged does not run.
            return;
        }
        getPreferences().edit().putString(prefKey, sortType.name()).apply();
        onChanged.run();
    }

    private SortType getSortType() {
        // onSortSelected writes only constant names, so valueOf gets a name it knows; with nothing
        // stored, ByName is used.
        return SortType.valueOf(getPreferences().getString(prefKey, DEFAULT_SORT_TYPE.name()));
    }

    private static SharedPreferences getPreferences() {
        return SessionManager.getInstance().getPreferences();
    }
}
