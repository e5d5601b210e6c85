/*
 * Builds the booking-placing use case by handing nine collaborators straight to
 * CreateBookingUseCaseImpl, keeping no state, so each call yields a new instance.
 * PlaceOfferBookingProviders reuses this method with the offer's validator and request and a null
 * module.
 */
package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.booking4.BookingRepository;
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import booking.ClearBookingIdUseCase;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;

/** Placing the ride booking being made (as the offer graph's createCreateBookingUseCase does); the module is never read. */
public final class CreateBookingProviders implements Rk.d_2<Object> {
    /**
     * The receiver may be null, as PlaceOfferBookingProviders passes it, because the body never
     * touches it.
     */
    public static CreateBookingUseCaseImpl provideCreateBookingUseCase(BookingUseCaseModule $this$provideCreateBookingUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CompositeBookingValidationRule bookingValidator,
            GetBookingRequestUseCaseImpl bookingRequest, CurrentBookingHolder currentBookingHolder,
            UpdateAndConfirmCurrentBookingUseCase placeBooking, ClearBookingIdUseCase clearBookingId, BookingRepository bookingRepository,
            payment3.PaymentFlow googlePay, payment.flow.PaymentFlow fareRepository) {
        // Every argument goes through unchanged and in its declared order; the offer path swaps in
        // only the validator and the request.
        return new CreateBookingUseCaseImpl(fetchCurrentBooking, bookingValidator, bookingRequest, currentBookingHolder, placeBooking,
                clearBookingId, bookingRepository, googlePay, fareRepository);
    }
}
