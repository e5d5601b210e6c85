/*
 * Deferred Compose content that forwards its captured banner settings to
 * MessageBannerKt.layoutBanner when invoked with a Composer and an Integer. The float is wrapped
 * in g1.e_2 and passed second, ahead of the CellModel, and an optional three-argument label is
 * adapted into a one-argument lambda bound to the same Composer. Despite their names, $arg holds
 * the CellModel and $leadingIcon the float.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.coupon.cell.CellModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.coupon.model.BannerColors;

public final class SliderContent2 implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ float $leadingIcon;
    public final /* synthetic */ CellModel $arg;
    public final /* synthetic */ Function3 $label;
    public final /* synthetic */ BannerColors $colors;
    public final /* synthetic */ boolean $control;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ Shape $analyticsEvent;
    public final /* synthetic */ U0.G_2 $decoration;
    public final /* synthetic */ U0.G_2 $textStyle;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;

    public SliderContent2(Modifier modifier, float leadingIcon, CellModel cell, Function3 label, BannerColors colors, boolean control, int value, int maxLines, Shape analyticsEvent, U0.G_2 decoration, U0.G_2 textStyle, int changed, int changed1) {
        this.$m = modifier;
        this.$leadingIcon = leadingIcon;
        this.$arg = cell;
        this.$label = label;
        this.$colors = colors;
        this.$control = control;
        this.$value = value;
        this.$maxLines = maxLines;
        this.$analyticsEvent = analyticsEvent;
        this.$decoration = decoration;
        this.$textStyle = textStyle;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above throws ClassCastException for a non-Integer second argument, or
        // NullPointerException for null.
        BannerColors colors = this.$colors;
        U0.G_2 decoration = this.$decoration;
        U0.G_2 textStyle = this.$textStyle;
        Function3 label = this.$label;
        // A null label is passed as null; otherwise the adapter calls the label with the badge,
        // this invocation's Composer and 0, and returns Unit.
        MessageBannerKt.layoutBanner(this.$m, new g1.e_2(this.$leadingIcon), this.$arg, label == null ? null : badge -> {
            label.invoke(badge, composer, 0);
            return Unit.INSTANCE;
        }, colors, this.$control, this.$value, this.$maxLines, this.$analyticsEvent, decoration, textStyle);
        return Unit.INSTANCE;
    }
}
