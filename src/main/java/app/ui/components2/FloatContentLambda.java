package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Restart block for ContentColumn. The captured modifier, spacing and content are passed back
 * unchanged.
 */
public final class FloatContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float spacing;
    public final h0.a_2 content;
    public final int changed;
    public final int defaults;

    public FloatContentLambda(Modifier modifier, float spacing, h0.a_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on changed. The source-form ContentColumn takes no defaults mask: the captured
        // modifier and spacing are passed as they are, and the content gets these flags.
        int flags = Fb.O0_2.d(this.changed | 1);
        WidgetsKt.ContentColumn(this.modifier, new g1.e_2(this.spacing), scope -> {
            this.content.invoke(scope, composer, flags);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
