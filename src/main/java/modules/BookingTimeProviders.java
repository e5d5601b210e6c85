package modules;

import app.favourites.ShortTimeFormatter;

/** A booking's time of day, short; the module is never read. */
public final class BookingTimeProviders implements Rk.d_2<Object> {
    public static ShortTimeFormatter provideBookingTimeProvider(BookingDomainModule $this$provideBookingTimeProvider) {
        return new ShortTimeFormatter();
    }
}
