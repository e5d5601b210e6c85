package app.ui.components2;

import analytics.AnalyticsEvent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.di.modules.ComposeUtils;
import graphics.CheckedData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.BannerModel;

/**
 * Recomposition callback for showStyledBanner. The field names do not match what they hold, so go
 * by the constructor parameters.
 */
public final class LabeledCheckboxContent implements Function2 {
    public final /* synthetic */ Modifier $m;
    public final /* synthetic */ BannerModel $cap;
    public final /* synthetic */ int $maxLines;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ CheckedData $ellipsisMode;
    public final /* synthetic */ Boolean $mask;
    public final /* synthetic */ AnalyticsEvent $weight;
    public final /* synthetic */ U0.G_2 $decoration;
    public final /* synthetic */ int $value;
    public final /* synthetic */ int $itemCount;

    public LabeledCheckboxContent(Modifier modifier, BannerModel banner, int maxLines, int changed, CheckedData ellipsisMode, Boolean mask, AnalyticsEvent event, U0.G_2 decoration, int value, int itemCount) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags converted here come from $value, not $changed. $changed is passed to the
        // callee as an ordinary argument.
        int changed = ComposeUtils.changedFlags(this.$value | 1);
        U0.G_2 shape = this.$decoration;
        // $itemCount goes through unconverted as the final int argument.
        int changed1 = this.$itemCount;
        MessageBannerKt.showStyledBanner(this.$m, this.$cap, this.$maxLines, this.$changed, this.$ellipsisMode, this.$mask, this.$weight, shape, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
