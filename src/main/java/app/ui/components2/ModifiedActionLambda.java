/*
 * Captures a modifier, a visibility flag, a completion callback, content and two flag masks, and
 * when invoked with a Composer calls
 * AnimatedVisibilityWithCompletionKt.AnimatedVisibilityWithCompletion with them and the composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifiedActionLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final h0.a_2 content;
    public final int changed;
    public final int defaults;

    public ModifiedActionLambda(Modifier modifier, boolean visible, kotlin.jvm.functions.Function0 onFinished, h0.a_2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.visible = visible;
        this.onFinished = onFinished;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The change mask gets its lowest bit set before Fb.O0_2.d (2 becomes 3), while defaults
        // is passed unchanged as the last argument.
        int flags = Fb.O0_2.d(this.changed | 1);
        AnimatedVisibilityWithCompletionKt.AnimatedVisibilityWithCompletion(this.modifier, this.visible, this.onFinished, this.content, composer, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
