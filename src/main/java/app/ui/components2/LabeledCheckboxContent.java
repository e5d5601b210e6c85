/*
 * Deferred Compose content that forwards its captured banner settings to
 * MessageBannerKt.showStyledBanner when invoked with a Composer and an Integer. Several fields
 * hold values other than their names suggest: $cap is the BannerModel and $weight is the Shape
 * given to the constructor as event.
 */
package app.ui.components2;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.BannerModel;

public final class LabeledCheckboxContent implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ BannerModel $cap;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ t0.Y_2 $ellipsisMode;
    public final /* synthetic */ Boolean $mask;
    public final /* synthetic */ Shape $weight;
    public final /* synthetic */ U0.G_2 $decoration;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $itemCount;

    public LabeledCheckboxContent(Modifier modifier, BannerModel banner, int maxLines, int changed, t0.Y_2 ellipsisMode, Boolean mask, Shape event, U0.G_2 decoration, int value, int itemCount) {
        this.$m = modifier;
        this.$cap = banner;
        this.$maxLines = maxLines;
        this.$changed = changed;
        this.$ellipsisMode = ellipsisMode;
        this.$mask = mask;
        this.$weight = event;
        this.$decoration = decoration;
        this.$value = value;
        this.$itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be an Integer; otherwise the cast on the next line throws
        // ClassCastException, and a null argument throws NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // $changed is passed to the callee as an ordinary argument (its second column count).
        U0.G_2 shape = this.$decoration;
        // Arguments go in constructor order: modifier, banner, the two ints, the t0.Y_2, the
        // Boolean mask, the shape, then the U0.G_2 decoration read into a local.
        MessageBannerKt.showStyledBanner(this.$m, this.$cap, this.$maxLines, this.$changed, this.$ellipsisMode, this.$mask, this.$weight, shape);
        return Unit.INSTANCE;
    }
}
