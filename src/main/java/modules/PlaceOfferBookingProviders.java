package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.booking3.CreateBookingUseCaseImpl;
import app.booking4.BookingRepository;
import app.domain.bookingrequest.ExtendedBookingRequestUseCaseImpl;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import booking.ClearBookingIdUseCase;
import booking.update.UpdateAndConfirmCurrentBookingUseCase;

/** Placing the offer's booking (the offer graph's book button), its request carrying a delivery's code; the module is never read. */
public final class PlaceOfferBookingProviders implements Rk.d_2<Object> {
    public static CreateBookingUseCaseImpl provideCreateOfferBookingUseCase(OfferModule $this$provideCreateOfferBookingUseCase,
            FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CompositeBookingValidationRule offerValidator,
            ExtendedBookingRequestUseCaseImpl offerRequest, CurrentBookingHolder currentBookingHolder,
            UpdateAndConfirmCurrentBookingUseCase placeBooking, ClearBookingIdUseCase clearBookingId, BookingRepository bookingRepository,
            payment3.PaymentFlow googlePay, payment.flow.PaymentFlow fareRepository) {
        // The same use case as a ride's, with the offer's rules and request.
        return CreateBookingProviders.provideCreateBookingUseCase(null, fetchCurrentBooking, offerValidator, offerRequest,
                currentBookingHolder, placeBooking, clearBookingId, bookingRepository, googlePay, fareRepository);
    }
}
