/*
 * Captures an image, an icon, actionable text, a width and height, a content function and two flag
 * masks, and when invoked with a Composer passes all of them in constructor order to
 * ToolbarKt.ToolbarSurface together with the composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

import app.coupon.cell.ActionableTextModel;
import app.coupon.cell.IconModel;

public final class FloatContentLambda3 implements kotlin.jvm.functions.Function2 {
    public final t0.Y_2 image;
    public final IconModel icon;
    public final ActionableTextModel text;
    public final float width;
    public final float height;
    public final h0.a_2 content;
    public final int changed;
    public final int defaults;

    public FloatContentLambda3(t0.Y_2 image, IconModel icon, ActionableTextModel text, float width, float height, h0.a_2 content, int changed, int defaults) {
        this.image = image;
        this.icon = icon;
        this.text = text;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is ORed with 1 before Fb.O0_2.d, so bit 0 is set whatever was captured (8
        // becomes 9); defaults is forwarded unchanged.
        int flags = Fb.O0_2.d(this.changed | 1);
        ToolbarKt.ToolbarSurface(this.image, this.icon, this.text, this.width, this.height, this.content, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
