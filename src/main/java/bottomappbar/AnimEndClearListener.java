/*
 * Animator listener that sets the bottom app bar's h0 field to null when the animation ends; its
 * start callback only dereferences the bar.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimEndClearListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public AnimEndClearListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        bottomAppBar.getClass();
        // This runs only on end, and Android calls onAnimationEnd after a cancel as well, so a
        // cancelled animation also clears h0.
        bottomAppBar.h0 = null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        bottomAppBar.getClass();
    }
}
