package app.ui.components2;

import analytics.AnalyticsEvent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.coupon.cell.CellModel;
import app.di.modules.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition callback for showBanner. It replays thirteen captured arguments followed by three
 * flag words.
 */
public final class LargeSliderContent implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ CellModel $arg;
    public final /* synthetic */ Function3 $label;
    public final /* synthetic */ long $supportingText;
    public final /* synthetic */ float $leadingIcon;
    public final /* synthetic */ boolean $control;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ AnalyticsEvent $analyticsEvent;
    public final /* synthetic */ long $separatorColor;
    public final /* synthetic */ BannerConfig $capitalization;
    public final /* synthetic */ U0.G_2 $decoration;
    public final /* synthetic */ U0.G_2 $textStyle;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $changed1;
    public final /* synthetic */ int $changed2;

    public LargeSliderContent(Modifier modifier, CellModel cell, Function3 label, long supportingText, float leadingIcon, boolean control, int value, int maxLines, AnalyticsEvent analyticsEvent, long separatorColor, BannerConfig capitalization, U0.G_2 decoration, U0.G_2 textStyle, int changed, int changed1, int changed2) {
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
        // Only the first word gets the forced low bit, because that bit belongs to this call's own
        // flags.
        int changed = ComposeUtils.changedFlags(this.$changed | 1);
        // The second flag word is converted without the forced bit.
        int changed1 = ComposeUtils.changedFlags(this.$changed1);
        BannerConfig capitalization = this.$capitalization;
        U0.G_2 textStyle = this.$textStyle;
        // The third word is passed as is, with no conversion.
        int defaults = this.$changed2;
        MessageBannerKt.showBanner(this.$m, this.$arg, this.$label, this.$supportingText, this.$leadingIcon, this.$control, this.$value, this.$maxLines, this.$analyticsEvent, this.$separatorColor, capitalization, this.$decoration, textStyle, composer, changed, changed1, defaults);
        return Unit.INSTANCE;
    }
}
