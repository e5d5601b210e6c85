/*
 * Stores a modifier, a BannerModel, a list, a string, two callbacks and flags. On invoke it
 * renders EditAsapBookingScreenKt.ViaStopsList with the same six values in constructor order and
 * returns Unit.
 */
package app.booking.compose;

import app.coupon.model.BannerModel;
import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableListLambda implements Function2 {
    public final int $$default;
    public final Function1 $onCheckedChange;
    public final Function1 $onClick;
    public final BannerModel $state;
    public final Modifier $title;
    public final List $warningText;
    public final String $primaryLabel;

    /**
     * Field names don't match the parameters: $title takes the modifier, $warningText the list and
     * $primaryLabel the string.
     */
    public ComposableListLambda(Modifier modifier, BannerModel bannerModel, List list, String primaryLabel, Function1 onClick, Function1 onCheckedChange, int flags) {
        this.$title = modifier;
        this.$state = bannerModel;
        this.$warningText = list;
        this.$primaryLabel = primaryLabel;
        this.$onClick = onClick;
        this.$onCheckedChange = onCheckedChange;
        this.$$default = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Flags get bit 0 set before ComposeUtils.updateChangedFlags, so 2 becomes 3.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$default | 1);
        List list = this.$warningText;
        Function1 onClick = this.$onClick;
        Function1 onCheckedChange = this.$onCheckedChange;
        // The list and both callbacks go to ViaStopsList in the same positions as in the
        // constructor, after the modifier and the BannerModel.
        EditAsapBookingScreenKt.ViaStopsList(this.$title, this.$state, list, this.$primaryLabel, onClick, onCheckedChange);
        return Unit.INSTANCE;
    }
}
