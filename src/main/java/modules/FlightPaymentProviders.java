/*
 * Wires the use case that saves a placed booking's flight details from four dependencies, with no
 * state of its own.
 */
package modules;

import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.di.PaymentModule;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SavePlacedBookingFlightInfoUseCase;
import soltatro.GetDomainSoltaTroUseCase;

/** Saving a placed booking's flight, checked, as the history edit does; the module is never read. */
public final class FlightPaymentProviders implements Rk.d_2<Object> {
    /**
     * Each call returns a new instance rather than a cached one.
     */
    public static SavePlacedBookingFlightInfoUseCase providePaymentFlightUseCase(PaymentModule $this$providePaymentFlightUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking, CurrentBookingHolder currentBookingHolder,
            FlightInfoValidator validator, GetDomainSoltaTroUseCase flightInfoUseCase) {
        // The four inputs are forwarded positionally, in the same order as the parameters, so
        // reordering either list means reordering the other.
        return new SavePlacedBookingFlightInfoUseCase(fetchBooking, currentBookingHolder, validator, flightInfoUseCase);
    }
}
