/*
 * Holds a toolbar model, a click callback and change flags, and each time it is invoked with a
 * Composer it re-runs ToolbarKt.ToolbarContent with those values and returns Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

import app.coupon.model.ToolbarModel;

public final class ActionContentLambda implements kotlin.jvm.functions.Function2 {
    public final ToolbarModel toolbar;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ActionContentLambda(ToolbarModel toolbar, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.toolbar = toolbar;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on before the flags go through Fb.O0_2.d, so a captured 4
        // becomes 5 while 5 stays 5.
        int flags = Fb.O0_2.d(this.changed | 1);
        ToolbarKt.ToolbarContent(this.toolbar, this.onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
