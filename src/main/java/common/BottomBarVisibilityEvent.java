/*
 * Immutable carrier of one flag: true when the bar is to be shown, false when hidden.
 */
package common;

/**
 * Bus event: the host shows or hides its bottom bar.
 */
public class BottomBarVisibilityEvent {

    private final boolean visible;

    public BottomBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
