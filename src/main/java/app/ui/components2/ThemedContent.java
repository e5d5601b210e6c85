/*
 * Repeats one SheetHeaderKt.SheetHeader call with stored arguments, among them a ToolbarModel and
 * a t0.Y_2 value, and returns Unit. On each invocation the three stored floats are wrapped in new
 * g1.e_2 objects, and the h0.a_2 value is passed inside a lambda.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.model.ToolbarModel;

public final class ThemedContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final boolean visible;
    public final boolean enabled;
    public final ToolbarModel colors;
    public final t0.Y_2 shape;
    /**
     * Stored as a raw float and wrapped only at call time.
     */
    public final float elevation;
    public final float padding;
    public final float borderWidth;
    public final h0.a_2 contentColor;
    public final int changed;
    public final int changed1;

    public ThemedContent(Modifier modifier, boolean selected, boolean visible, boolean enabled, ToolbarModel toolbarModel, t0.Y_2 shape, float elevation, float padding, float borderWidth, h0.a_2 contentColor, int changed, int changed1) {
        this.modifier = modifier;
        this.selected = selected;
        this.visible = visible;
        this.enabled = enabled;
        this.colors = toolbarModel;
        this.shape = shape;
        this.elevation = elevation;
        this.padding = padding;
        this.borderWidth = borderWidth;
        this.contentColor = contentColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int flags = Fb.O0_2.d(this.changed | 1);
        h0.a_2 contentColor = this.contentColor;
        int changed1 = this.changed1;
        // The lambda captures this invocation's composer and the flags made from changed with bit
        // 0 set (6 becomes 7 before Fb.O0_2.d), so contentColor is called with those whenever
        // SheetHeader runs it.
        SheetHeaderKt.SheetHeader(this.modifier, this.selected, this.visible, this.enabled, this.colors, this.shape, new g1.e_2(this.elevation), new g1.e_2(this.padding), new g1.e_2(this.borderWidth), () -> {
            contentColor.invoke(composer, flags);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
