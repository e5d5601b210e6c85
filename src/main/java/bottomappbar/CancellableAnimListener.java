/*
 * Animator listener that calls the bar's E method with the stored menu view, left value and flag,
 * plus false, when an animation finishes, unless it was cancelled first.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class CancellableAnimListener extends AnimatorListenerAdapter {
    public final ActionMenuView actionMenuView;
    public final boolean newFabAnimation;
    public final int left;
    public final BottomAppBar bottomAppBar;
    /**
     * Never reset, so once cancelled this listener also skips E on every later end callback.
     */
    public boolean cancelled;

    public CancellableAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int left, boolean newFabAnimation) {
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.left = left;
        this.newFabAnimation = newFabAnimation;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel, so this check is what keeps a
        // cancelled run from calling E.
        if (!this.cancelled) {
            BottomAppBar bottomAppBar = this.bottomAppBar;
            bottomAppBar.getClass();
            bottomAppBar.E(this.actionMenuView, this.left, this.newFabAnimation, false);
        }
    }
}
