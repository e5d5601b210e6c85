package widget.layout;

import compat.CollectionEventSource;
import compat.ViewPropertyState;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Keeps a view at a stored layout position plus a vertical offset, nudging it by the difference
 * from where it currently sits.
 */
public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topAndBottomOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        // Relative move: the desired offset minus the drift already applied, e.g. offset 10, top
        // 105, layoutTop 100 gives a further move of 5.
        int offset = topAndBottomOffset - (view.getTop() - layoutTop);
        // Loads the shared view-state map; the value itself is not used
        WeakHashMap<View, ViewPropertyState> viewStates = CollectionEventSource.viewStates;
        view.offsetTopAndBottom(offset);
        // Horizontal offset is always zero, so this only pulls the left edge back to layoutLeft.
        view.offsetLeftAndRight(0 - (view.getLeft() - layoutLeft));
    }

    /**
     * Set the top and bottom offset for this {@link ViewOffsetHelper}'s view.
     *
     * @param topAndBottomOffset the offset in pixels to set on the view.
     * @return true if the offset has changed
     */
    public final boolean setTopAndBottomOffset(int topAndBottomOffset) {
        // Equal values skip applyOffsets and report false, so callers can tell whether anything
        // moved.
        if (this.topAndBottomOffset != topAndBottomOffset) {
            this.topAndBottomOffset = topAndBottomOffset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
