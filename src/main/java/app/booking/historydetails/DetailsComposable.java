/*
 * Composable lambda that draws one charge entry again by passing the stored
 * HistoryDetailsChargeModel to HistoryDetailsUi.showHistoryItem.
 */
package app.booking.historydetails;

import Fb.O0_2;

import app.history.details.HistoryDetailsChargeModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DetailsComposable implements Function2 {
    public final HistoryDetailsChargeModel chargeModel;
    public final int changedFlags;

    public DetailsComposable(HistoryDetailsChargeModel chargeModel, int changedFlags) {
        this.chargeModel = chargeModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This cast throws ClassCastException for a non-Composer argument, and the unboxing below
        // throws for a null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        HistoryDetailsChargeModel chargeModel = this.chargeModel;
        int changed = this.changedFlags;
        // Lowest bit forced on: for example, 4 becomes 5.
        int flags = changed | 1;
        // The model goes through exactly as stored, so a null given to the constructor reaches
        // showHistoryItem as null.
        HistoryDetailsUi.showHistoryItem(chargeModel);
        return Unit.INSTANCE;
    }
}
