package modules;

import app.favourites.LongDateFormatter;

/** A booking's date, long; the module is never read (the about screen's navigator it also provides is not in the build). */
public final class AboutNavigatorProviders implements Rk.d_2<Object> {
    public static LongDateFormatter provideBookingSummaryProvider(BookingDomainModule $this$provideBookingSummaryProvider) {
        return new LongDateFormatter();
    }
}
