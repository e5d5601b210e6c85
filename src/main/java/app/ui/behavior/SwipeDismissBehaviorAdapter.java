/*
 * Adapts a SwipeDismissBehavior to ViewCommand. dismissView slides a dismissable view fully off
 * one side, makes it transparent and notifies the behavior's dismiss listener if one is set.
 */
package app.ui.behavior;

import app.accessibility.ViewCommand;
import app.viewsupport.ViewAnimatorHandle;
import app.viewsupport.ViewSupport;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissBehaviorAdapter implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissBehaviorAdapter(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean dismissView(View view) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A view the behavior will not dismiss returns false and nothing about it changes.
        boolean editing = swipeDismissBehavior.canSwipeDismissView(view);
        if (editing) {
            WeakHashMap<View, ViewAnimatorHandle> weakHashMap = ViewSupport.animators;
            boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int i = swipeDismissBehavior.swipeDirection;
            // Direction 0 in a right-to-left layout, or direction 1 in a left-to-right layout,
            // moves the view left; every other case moves it right. For example, direction 1,
            // left-to-right, width 300 gives an offset of -300.
            boolean z = i == 0 && isRtl;
            if (i == 1 && !isRtl) {
                z = true;
            }
            view.offsetLeftAndRight(z ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return editing;
    }
}
