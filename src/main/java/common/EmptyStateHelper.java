/*
 * setEmptyView must come first: setHint and update do nothing without it. update shows the empty
 * view when the list is empty, and uses the query to pick between the view's own empty_hint and
 * the separate search hint view. Setters only store views; nothing is shown until update runs.
 */
package common;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.server.auditor.ssh.client.R;

/**
 * Shows a list's empty view while the list is empty: its hint without a search query, the
 * search hint with one.
 */
public class EmptyStateHelper {

    private View emptyView;
    private View searchHintView;

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /** Puts the hint into the empty view's {@code empty_hint} text. */
    public void setHint(@StringRes int hintRes) {
        // No empty view or no empty_hint child means the hint is silently dropped.
        TextView hint = emptyView == null ? null : emptyView.findViewById(R.id.empty_hint);
        if (hint != null) {
            hint.setText(hintRes);
        }
    }

    public void setSearchHintView(View searchHintView) {
        this.searchHintView = searchHintView;
    }

    public void update(boolean isEmpty, String query) {
        if (emptyView == null) {
            return;
        }
        // Null and "" both count as no search.
        boolean searching = !TextUtils.isEmpty(query);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        View hint = emptyView.findViewById(R.id.empty_hint);
        if (hint != null) {
            // While searching, the plain hint is hidden so only the search hint shows.
            hint.setVisibility(searching ? View.GONE : View.VISIBLE);
        }
        // The search hint view is optional; without it only the plain hint toggles.
        if (searchHintView != null) {
            searchHintView.setVisibility(searching ? View.VISIBLE : View.GONE);
        }
    }
}
