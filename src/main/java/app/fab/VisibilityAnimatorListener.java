/*
 * An animator listener that records cancellation and carries a visibility target and an a_2
 * listener; the b_2 constructor argument is not kept.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Set only by onAnimationCancel and never cleared here, so one cancel marks the listener for
     * the rest of its life.
     */
    public boolean cancelled;
    public final boolean visible;
    public final com.google.android.material.floatingactionbutton.a_2 fabListener;


    public VisibilityAnimatorListener(com.google.android.material.floatingactionbutton.b_2 fab, boolean visible,
            com.google.android.material.floatingactionbutton.a_2 fabListener) {
        this.visible = visible;
        this.fabListener = fabListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        throw null;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }
}
