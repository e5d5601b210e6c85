/*
 * Animator listener that resets the bar's g0 field to null at animation end; onAnimationStart only
 * dereferences the bar.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimEndResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public AnimEndResetListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        // getClass() throws NullPointerException if the listener was built with a null bar, before
        // g0 is touched.
        bottomAppBar.getClass();
        bottomAppBar.g0 = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        bottomAppBar.getClass();
    }
}
