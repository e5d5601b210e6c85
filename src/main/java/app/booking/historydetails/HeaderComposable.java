/*
 * Composable lambda that holds a charge model and a flag int. invoke casts its first argument to
 * Composer, unboxes the second as Integer, and then calls the UI method, returning Unit.
 */
package app.booking.historydetails;

import Fb.O0_2;

import app.history.details.HistoryDetailsChargeModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Replays showItem with the captured charge model, which differs from DetailsComposable in
 * the UI call only.
 */
public final class HeaderComposable implements Function2 {
    public final HistoryDetailsChargeModel chargeModel;
    public final int changedFlags;

    public HeaderComposable(HistoryDetailsChargeModel chargeModel, int changedFlags) {
        this.chargeModel = chargeModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing any type other than Composer, or a null Integer, throws before showItem is
        // reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        HistoryDetailsChargeModel chargeModel = this.chargeModel;
        int changed = this.changedFlags;
        // The lowest bit is set: changedFlags 0 becomes 1, and 6 becomes 7.
        int flags = changed | 1;
        HistoryDetailsUi.showItem(chargeModel);
        return Unit.INSTANCE;
    }
}
