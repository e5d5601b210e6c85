/*
 * Deferred Compose content that renders InfoCardKt.InfoCard from the captured modifier, the long
 * wrapped in t0.Y_2 and the BadgeModel held in $shadowElevation.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.BadgeModel;

public final class ComposableContentWithSpec implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ long $arg;
    public final /* synthetic */ BadgeModel $shadowElevation;
    public final /* synthetic */ int $changed;

    /**
     * The BadgeModel parameter is stored in $shadowElevation despite that field's name.
     */
    public ComposableContentWithSpec(Modifier modifier, long arg, BadgeModel badge, int changed) {
        this.$m = modifier;
        this.$arg = arg;
        this.$shadowElevation = badge;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument must be an Integer or the cast above throws; $changed gets its
        // lowest bit set, so 2 becomes 3, before changedFlags.
        int changed = ComposeUtils.changedFlags(this.$changed | 1);
        long arg = this.$arg;
        BadgeModel badge = this.$shadowElevation;
        InfoCardKt.InfoCard(this.$m, new t0.Y_2(arg), badge);
        return Unit.INSTANCE;
    }
}
