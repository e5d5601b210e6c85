/*
 * Adapts composable calls to a two-argument function chosen by switchIndex. Index 0 renders the
 * tip bottom sheet content from four captured arguments, and any other index renders a title with
 * subtitle using the Composer and updated flags. The caller passes a Composer and an Integer, and
 * each branch casts the captured arguments to the types it needs, so a mismatch throws
 * ClassCastException.
 */
package app.booking.tip;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import a1.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.model.PrimaryButtonModel;

import app.ui.components2.TitleSubtitleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import y0.a_2;

public final class ComposableLambda implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int changedFlags;
    public final int switchIndex;

    public ComposableLambda(Object arg1, Object arg2, Object arg3, Object arg4, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (switchIndex) {
            case 0 -> {
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Bit 0 is set before the update, so, for example, changedFlags 6 goes in as 7.
                int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                TipBottomSheetScreenKt.TipBottomSheetContent((PrimaryButtonModel) arg1, (M_2) arg2, (Function1) arg3, (Function0) arg4);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                int updatedFlags = ComposeUtils.updateChangedFlags(changedFlags | 1);
                String title = (String) this.arg3;
                String subtitle = (String) this.arg4;
                TitleSubtitleKt.TitleWithSubtitle((Modifier) arg1, (a_2) arg2, title, subtitle, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
