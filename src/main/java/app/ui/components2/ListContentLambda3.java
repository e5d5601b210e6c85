/*
 * Captures a modifier, an item list, a title and a click callback, and when invoked with a
 * Composer renders AttributeListKt.AttributeList with those four values in the same order. The
 * composer is not passed on.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListContentLambda3 implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final List items;
    public final String title;
    /**
     * Forwarded unchanged as the last argument of the list call.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ListContentLambda3(Modifier modifier, List items, String title, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = Fb.O0_2.d(this.changed | 1);
        AttributeListKt.AttributeList(this.modifier, this.items, this.title, this.onClick);
        return kotlin.Unit.INSTANCE;
    }
}
