/*
 * Deferred Compose content that hands its captured cell settings to MessageBannerKt.showBanner
 * when invoked with a Composer and an Integer. Raw longs are wrapped in t0.Y_2 and the float in
 * g1.e_2 at call time, and an optional three-argument label is adapted into a one-argument lambda
 * bound to the same Composer. Field names don't match their contents: $arg holds the CellModel,
 * $supportingText and $separatorColor the two longs, and $leadingIcon the float.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.coupon.cell.CellModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LargeSliderContent implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ CellModel $arg;
    public final /* synthetic */ Function3 $label;
    public final /* synthetic */ long $supportingText;
    public final /* synthetic */ float $leadingIcon;
    public final /* synthetic */ boolean $control;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ Shape $analyticsEvent;
    public final /* synthetic */ long $separatorColor;
    public final /* synthetic */ SimpleCellColors $capitalization;
    public final /* synthetic */ U0.G_2 $decoration;
    public final /* synthetic */ U0.G_2 $textStyle;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ int $changed2;

    public LargeSliderContent(Modifier modifier, CellModel cell, Function3 label, long supportingText, float leadingIcon, boolean control, int value, int maxLines, Shape analyticsEvent, long separatorColor, SimpleCellColors capitalization, U0.G_2 decoration, U0.G_2 textStyle, int changed, int changed1, int changed2) {
        this.$m = modifier;
        this.$arg = cell;
        this.$label = label;
        this.$supportingText = supportingText;
        this.$leadingIcon = leadingIcon;
        this.$control = control;
        this.$value = value;
        this.$maxLines = maxLines;
        this.$analyticsEvent = analyticsEvent;
        this.$separatorColor = separatorColor;
        this.$capitalization = capitalization;
        this.$decoration = decoration;
        this.$textStyle = textStyle;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The cast above throws for a non-Integer or null second argument, so callers must pass an
        // Integer.
        SimpleCellColors capitalization = this.$capitalization;
        U0.G_2 textStyle = this.$textStyle;
        Function3 label = this.$label;
        // A null label stays null rather than becoming a lambda; otherwise each call of the
        // adapter passes the badge, the Composer captured from this invocation, and 0 as the
        // label's third argument, then returns Unit.
        MessageBannerKt.showBanner(this.$m, this.$arg, label == null ? null : badge -> {
            label.invoke(badge, composer, 0);
            return Unit.INSTANCE;
        }, new t0.Y_2(this.$supportingText), new g1.e_2(this.$leadingIcon), this.$control, this.$value, this.$maxLines, this.$analyticsEvent, new t0.Y_2(this.$separatorColor), capitalization, this.$decoration, textStyle);
        return Unit.INSTANCE;
    }
}
