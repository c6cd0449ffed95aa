/*
 * Call attach when the view is created and detach when it is destroyed.
 */
package common;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list screen's RecyclerView its layout manager while the view exists.
 */
public class RecyclerViewHelper {

    private RecyclerView recyclerView;

    public void attach(FragmentActivity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Vertical linear list using the activity as context.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /** Lets go of the view and its adapter. */
    public void detach() {
        // A second call, or one without attach, does nothing.
        if (recyclerView != null) {
            // Clearing the adapter drops the list's link to it before the view is released.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }
}
