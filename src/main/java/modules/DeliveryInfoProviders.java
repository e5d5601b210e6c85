package modules;

import alrovan.SaveCurrentDeliveryInfoUseCase;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;

/** Saving the delivery's details on the booking in memory; the module is never read. */
public final class DeliveryInfoProviders implements Rk.d_2<Object> {
    public static SaveCurrentDeliveryInfoUseCase provideSaveCurrentDeliveryInfoUseCase(
            OfferModule $this$provideSaveCurrentDeliveryInfoUseCase, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking,
            CurrentBookingHolder currentBookingHolder) {
        return new SaveCurrentDeliveryInfoUseCase(fetchCurrentBooking, currentBookingHolder);
    }
}
