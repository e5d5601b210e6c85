/*
 * A pre-draw listener built from a b_2 instance; the constructor stores no reference to it.
 */
package app.fab;

import android.view.ViewTreeObserver;

public final class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {


    public FabPreDrawListener(com.google.android.material.floatingactionbutton.b_2 fab) {
    }

    @Override
    public final boolean onPreDraw() {
        throw null;
    }
}
