/*
 * Animator listener that turns an animation start into an error: onAnimationStart dereferences the
 * stored bar and then throws, with no end or cancel handling.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class UnsupportedAnimStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public UnsupportedAnimStartListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        // A null bar fails here, before the throw.
        bottomAppBar.getClass();
        // Always ends in a NullPointerException.
        throw null;
    }
}
