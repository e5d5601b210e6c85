/*
 * When an animation ends, clears the currentAnimator field of the HideBottomViewOnScrollBehavior
 * this listener was built with.
 */
package app.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomViewHideAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public BottomViewHideAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = this.behavior;
        // A cancelled Animator also reports its end, so the field is cleared whether the animation
        // finishes or is cancelled.
        hideBottomViewOnScrollBehavior.currentAnimator = null;
    }
}
