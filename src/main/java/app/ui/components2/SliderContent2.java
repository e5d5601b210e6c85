package app.ui.components2;

import analytics.AnalyticsEvent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.cell.CellModel;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.coupon.model.BannerColors;

/**
 * Recomposition callback for layoutBanner. It replays eleven captured arguments followed by two
 * flag words.
 */
public final class SliderContent2 implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ float $leadingIcon;
    public final /* synthetic */ CellModel $arg;
    public final /* synthetic */ Function3 $label;
    public final /* synthetic */ BannerColors $colors;
    public final /* synthetic */ boolean $control;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ AnalyticsEvent $analyticsEvent;
    public final /* synthetic */ U0.G_2 $decoration;
    public final /* synthetic */ U0.G_2 $textStyle;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;

    public SliderContent2(Modifier modifier, float leadingIcon, CellModel cell, Function3 label, BannerColors colors, boolean control, int value, int maxLines, AnalyticsEvent analyticsEvent, U0.G_2 decoration, U0.G_2 textStyle, int changed, int changed1) {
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
        // The first word gets the forced low bit before conversion, and the composer's changed
        // argument is unused.
        int changed = ComposeUtils.changedFlags(this.$changed | 1);
        // The second word is converted without the forced bit.
        int changed1 = ComposeUtils.changedFlags(this.$changed1);
        BannerColors colors = this.$colors;
        U0.G_2 decoration = this.$decoration;
        U0.G_2 textStyle = this.$textStyle;
        // The argument order here differs from the constructor's order: the modifier comes first,
        // then the float, then the cell.
        MessageBannerKt.layoutBanner(this.$m, this.$leadingIcon, this.$arg, this.$label, colors, this.$control, this.$value, this.$maxLines, this.$analyticsEvent, decoration, textStyle, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
