/*
 * Deferred Compose content that runs LoadingAnimationKt.LoadingAnimation with the captured values:
 * the long color wrapped in t0.Y_2, the float width wrapped in g1.e_2, then the int and float
 * fields passed as they are.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredSizedContent implements Function2 {
    public final /* synthetic */ long $color;
    public final /* synthetic */ float $width;
    public final /* synthetic */ int $strokeWidth;
    public final /* synthetic */ float $cap;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;

    public ColoredSizedContent(long color, float width, int strokeWidth, float cap, int changed, int changed1) {
        this.$color = color;
        this.$width = width;
        this.$strokeWidth = strokeWidth;
        this.$cap = cap;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // $changed is OR'd with 1 before changedFlags, so 0 becomes 1 and 4 becomes 5; the cast on
        // the previous line throws for a non-Integer second argument.
        int changed = ComposeUtils.changedFlags(this.$changed | 1);
        long color = this.$color;
        float width = this.$width;
        int strokeWidth = this.$strokeWidth;
        float cap = this.$cap;
        LoadingAnimationKt.LoadingAnimation(new t0.Y_2(color), new g1.e_2(width), strokeWidth, cap);
        return Unit.INSTANCE;
    }
}
