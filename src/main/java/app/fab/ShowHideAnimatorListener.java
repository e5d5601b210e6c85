/*
 * An animator listener carrying a visibility target and an a_2 listener; the b_2 instance passed
 * at construction is not kept. Only the start and end callbacks are overridden, and the rest keep
 * AnimatorListenerAdapter's empty bodies.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowHideAnimatorListener extends AnimatorListenerAdapter {
    public final boolean visible;
    public final com.google.android.material.floatingactionbutton.a_2 fabListener;


    public ShowHideAnimatorListener(com.google.android.material.floatingactionbutton.b_2 fab, boolean visible,
            com.google.android.material.floatingactionbutton.a_2 fabListener) {
        this.visible = visible;
        this.fabListener = fabListener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        throw null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }
}
