package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.di.PaymentModule;
import zenvavel.SavePlacedZenvaVelUseCase;

/** Saving the offer of a placed booking being edited, as the history edit takes it; the module is never read. */
public final class PaymentSelectionProviders implements Rk.d_2<Object> {
    public static SavePlacedZenvaVelUseCase providePaymentSelectionUseCase(PaymentModule $this$providePaymentSelectionUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedZenvaVelUseCase(fetchBooking, currentBookingHolder);
    }
}
