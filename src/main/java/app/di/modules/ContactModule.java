/*
 * Two providers: one wraps the booking repository in an ArrayListBuilder. The other builds the
 * via-address save use case from the in-memory booking fetch and the current-booking holder.
 */
package app.di.modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.media.ArrayListBuilder;
import app.booking4.BookingRepository;
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase;

public final class ContactModule implements Rk.d_2 {

    /**
     * Neither provider here null-checks its arguments, unlike the Intrinsics checks in sibling
     * modules.
     */
    public static final ArrayListBuilder provideContactRepository(final ReservedFareCache module, final BookingRepository bookingRepository) {
        return new ArrayListBuilder(bookingRepository);
    }

    public static final SavePlacedCurrentBookingViaAddressUseCase provideContactState(final FormInputLabelContent module, final FetchCurrentInMemoryBookingUseCase currentBooking, final CurrentBookingHolder currentBookingHolder) {
        return new SavePlacedCurrentBookingViaAddressUseCase(currentBooking, currentBookingHolder);
    }
}
