/*
 * Builds a StateListAnimator at runtime that drives an AppBarLayout's elevation from its view
 * state, using a duration read from an integer resource. Three entries are matched in order:
 * enabled with one custom state set and another unset goes to 0, enabled alone goes to the given
 * elevation, and anything else snaps to 0.
 */
package widget.layout;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public final class ElevationAnimatorHelper {

    public static final int[] STATE_LIST_ANIMATOR_ATTRS =
            new int[]{android.R.attr.stateListAnimator};

    public static void applyElevationStateAnimator(AppBarLayout appbar, float elevation) {
        // Create a StateListAnimator at runtime
        int dur = appbar.getResources().getInteger(2131361794);
        StateListAnimator sla = new StateListAnimator();
        // A StateListAnimator uses the first entry whose states match, so this narrower set must
        // come before the plain enabled entry; the negated value requires that state to be absent.
        sla.addState(new int[]{android.R.attr.state_enabled, 2130904157, -2130904158},
                     ObjectAnimator.ofFloat(appbar, "elevation", 0f).setDuration(dur));
        sla.addState(new int[]{android.R.attr.state_enabled},
                     ObjectAnimator.ofFloat(appbar, "elevation", elevation).setDuration(dur));
        // The empty state set matches any state, which covers disabled views, and its zero
        // duration applies elevation 0 immediately.
        sla.addState(new int[]{},
                     ObjectAnimator.ofFloat(appbar, "elevation", 0f).setDuration(0));

        // Set the animator on the AppBarLayout
        appbar.setStateListAnimator(sla);
    }

}
