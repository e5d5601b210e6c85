/*
 * Composable lambda that draws the details header again from a stored HistoryDetailsPaymentModel
 * through HistoryDetailsUi.showDetailsHeader, then returns Unit.
 */
package app.booking.historydetails;

import Fb.O0_2;

import app.history.details.HistoryDetailsPaymentModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DetailsSectionComposable implements Function2 {
    public final HistoryDetailsPaymentModel payment;
    public final int changedFlags;

    public DetailsSectionComposable(HistoryDetailsPaymentModel payment, int changedFlags) {
        this.payment = payment;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        HistoryDetailsPaymentModel payment = this.payment;
        int changed = this.changedFlags;
        // For example, changedFlags 0 gives 1, and any odd value is left as it is.
        int flags = changed | 1;
        // The header is built from the payment model rather than from a charge model, so changing
        // the model type here also means changing showDetailsHeader.
        HistoryDetailsUi.showDetailsHeader(payment);
        return Unit.INSTANCE;
    }
}
