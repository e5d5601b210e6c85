/*
 * Deferred Compose content that, when invoked with a Composer and an Integer, draws
 * LoadingIndicatorKt.LoadingColumn with the captured modifier and the captured long wrapped in a
 * t0.Y_2.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredIconContent implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ long $arg;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $changed;

    public ColoredIconContent(Modifier modifier, long arg, int value, int changed) {
        this.$m = modifier;
        this.$arg = arg;
        this.$value = value;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above throws if the second argument is not an Integer; $value has its lowest
        // bit forced on before changedFlags, so 6 becomes 7.
        int changed = ComposeUtils.changedFlags(this.$value | 1);
        long arg = this.$arg;
        int defaults = this.$changed;
        LoadingIndicatorKt.LoadingColumn(this.$m, new t0.Y_2(arg));
        return Unit.INSTANCE;
    }
}
