package modules;

import flightinfo2.FlightInfoValidator;

/** The check that a flight's details are all given or all missing; the module is never read. */
public final class BookingFlagsProviders implements Rk.d_2<Object> {
    public static FlightInfoValidator provideBookingFlagsUseCase(BookingUseCaseModule $this$provideBookingFlagsUseCase) {
        return new FlightInfoValidator();
    }
}
