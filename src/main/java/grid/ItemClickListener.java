/*
 * Tap and long-press callbacks get the row position and its item; the At variant adds where the
 * press landed.
 */
package grid;

import android.graphics.Point;

/**
 * Receives taps and long presses on the rows of a list.
 */
public interface ItemClickListener {

    void onItemClick(int position, SelectableItem item);

    boolean onItemLongClick(int position, SelectableItem item);

    /** The touch point may be null. */
    boolean onItemLongClickAt(int position, Point touchPoint, SelectableItem item);
}
