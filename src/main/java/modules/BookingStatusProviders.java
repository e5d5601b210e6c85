package modules;

import app.favourites.ScopesStorageFactory;

/**
 * The one object the history details view model takes as its date formatter, which it does not read
 * (the history details graph hands it the same); the module is never read.
 */
public final class BookingStatusProviders implements Rk.d_2<Object> {
    public static ScopesStorageFactory provideBookingStatusProvider(BookingDomainModule $this$provideBookingStatusProvider) {
        return ScopesStorageFactory.INSTANCE;
    }
}
