/*
 * Deferred Compose content that draws LoadingIndicatorKt.LoadingBox with the captured modifier
 * when invoked with a Composer and an Integer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent3 implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ int $changed;

    public IconContent3(Modifier modifier, int changed) {
        this.$m = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // $changed is OR'd with 1 first, so 0 becomes 1; a non-Integer second argument makes the
        // cast above throw.
        int changed = ComposeUtils.changedFlags(this.$changed | 1);
        LoadingIndicatorKt.LoadingBox(this.$m);
        return Unit.INSTANCE;
    }
}
