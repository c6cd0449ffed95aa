/*
 * Wraps one menu item and the SearchView it hosts as its action view. setup must run before
 * setOnQueryTextListener or setQuery, because both go through the searchView field that setup
 * fills. Expanding, collapsing and the expand listener act on the menu item itself and do not
 * depend on setup.
 */
package utils;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

/**
 * Works a menu item whose action view is a SearchView: expanding, collapsing, the query and its
 * listeners.
 */
public class SearchViewHelper {

    private final FragmentActivity activity;
    private final MenuItemImpl menuItem;
    private SearchView searchView;

    public SearchViewHelper(FragmentActivity activity, MenuItemImpl menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    /** Gives the item its SearchView if it has none yet. */
    public void setup() {
        // An action view that is already a SearchView, for example one inflated with the menu, is
        // kept; any other view, or no view at all, is replaced.
        if (!(menuItem.getActionView() instanceof SearchView)) {
            menuItem.setActionView(new SearchView(activity));
        }
        searchView = (SearchView) menuItem.getActionView();
        // The hint copies the item's title, so the empty field shows what the search looks for.
        searchView.setQueryHint(menuItem.getTitle());
    }

    public void setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        menuItem.setOnActionExpandListener(listener);
    }

    public void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
        searchView.setOnQueryTextListener(listener);
    }

    public boolean isExpanded() {
        return menuItem.isActionViewExpanded();
    }

    public void collapse() {
        menuItem.collapseActionView();
    }

    public void expand() {
        menuItem.expandActionView();
    }

    /** Sets the query text; the query listener hears the change. */
    public void setQuery(String query) {
        // Passing false leaves the query unsubmitted: only the listener's text-change callback
        // fires, never its submit callback.
        searchView.setQuery(query, false);
    }
}
