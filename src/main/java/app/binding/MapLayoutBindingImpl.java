/*
 * Concrete binding that takes all seventeen views as arguments and forwards them in order to
 * MapLayoutBinding. Its constructor does no view lookup, tagging or rebind request, and
 * pendingFlags starts at the Java default of 0, so hasPendingBindings returns false until
 * invalidateAll sets it to 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindingsupport.BindingComponent;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

public final class MapLayoutBindingImpl extends MapLayoutBinding {

    public static final SparseIntArray viewIdIndexes;
    /**
     * Guarded by the object's lock in both methods; 0 means nothing pending, and invalidateAll is
     * the only code in this class that sets it.
     */
    public long pendingFlags;

    // view id to binding index
    static {
        viewIdIndexes = new SparseIntArray();
        // Eighteen ids map to indexes 1 through 18, each index used once; no entry uses index 0.
        viewIdIndexes.put(2131296701, 1);
        viewIdIndexes.put(2131296347, 2);
        viewIdIndexes.put(2131296346, 3);
        viewIdIndexes.put(2131296340, 4);
        viewIdIndexes.put(2131296339, 5);
        viewIdIndexes.put(2131296349, 6);
        viewIdIndexes.put(2131296348, 7);
        viewIdIndexes.put(2131296342, 8);
        viewIdIndexes.put(2131296332, 9);
        viewIdIndexes.put(2131296345, 10);
        viewIdIndexes.put(2131296336, 11);
        viewIdIndexes.put(2131296333, 12);
        viewIdIndexes.put(2131296343, 13);
        viewIdIndexes.put(2131296334, 14);
        viewIdIndexes.put(2131296338, 15);
        viewIdIndexes.put(2131296344, 16);
        viewIdIndexes.put(2131296341, 17);
        viewIdIndexes.put(2131296335, 18);
    }

    // set pending flags
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
        }
        // Called after the lock is released, once pendingFlags already holds 1.
        requestRebind();
    }

    // check pending bindings
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public MapLayoutBindingImpl(BindingComponent _bindingComponent, View _root, ComposeView composeHeader, FrameLayout frameContainer,
            ConstraintLayout constraintRoot, ComposeView composeFooter, CoordinatorLayout coordinatorRoot, ComposeView composeBanner,
            FrameLayout frameOverlay, FrameLayout frameSheet, ComposeView composeTab, ComposeView composeFab, ComposeView composeCard,
            ComposeView composeBadge, FrameLayout frameMap, ComposeView composeRoute, ConstraintLayout constraintPanel, LinearLayout linearActions,
            ConsumerMapView mapView) {

        // Argument order matches the superclass parameter list exactly; since many views share a
        // type, reordering here would still compile but assign views to the wrong fields.
        super(_bindingComponent, _root, composeHeader, frameContainer, constraintRoot, composeFooter, coordinatorRoot,
                composeBanner, frameOverlay, frameSheet, composeTab, composeFab, composeCard, composeBadge, frameMap,
                composeRoute, constraintPanel, linearActions, mapView);
    }
}
