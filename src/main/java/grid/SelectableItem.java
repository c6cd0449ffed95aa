/*
 * Called with both flags so a row redraws selection and selection-mode state together.
 */
package grid;

/**
 * A list row that shows whether it is selected.
 */
public interface SelectableItem {

    void update(boolean isSelected, boolean isInSelectionMode);
}
