/*
 * Captures a count and change flags, and when invoked with a Composer shows
 * WidgetsKt.CountWithLabel for the count. The composer is cast but is not forwarded to that call.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;

public final class IntContentLambda implements kotlin.jvm.functions.Function2 {
    public final int count;
    public final int changed;

    public IntContentLambda(int count, int changed) {
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = Fb.O0_2.d(this.changed | 1);
        WidgetsKt.CountWithLabel(this.count);
        return kotlin.Unit.INSTANCE;
    }
}
