/*
 * Captures a toolbar model, horizontal and vertical padding, an elevation and two flag masks, and
 * when invoked with a Composer calls ToolbarKt.Toolbar with those values, the composer, the
 * adjusted change flags and the stored defaults mask.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

import app.coupon.model.ToolbarModel;

public final class FloatContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final ToolbarModel toolbar;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float elevation;
    public final int changed;
    public final int defaults;

    public FloatContentLambda2(ToolbarModel toolbar, float horizontalPadding, float verticalPadding, float elevation, int changed, int defaults) {
        this.toolbar = toolbar;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.elevation = elevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the change flags get the lowest bit forced on, so a captured 0 gives 0 | 1 = 1
        // before Fb.O0_2.d; defaults is passed exactly as stored.
        int flags = Fb.O0_2.d(this.changed | 1);
        ToolbarKt.Toolbar(this.toolbar, this.horizontalPadding, this.verticalPadding, this.elevation, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
