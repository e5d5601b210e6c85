package modules;

import activitytracking.ActivityContextHolder;
import app.di.modules.NavigationModule;
import app.favourites.LongDateFormatter;
import app.navigation2.CustomTabUrlOpener;

/** A booking's date, long, and the about screen's navigator; the modules are never read. */
public final class AboutNavigatorProviders implements Rk.d_2<Object> {
    /** The about screen opens its pages in a custom tab, which finds the activity shown itself. */
    public static CustomTabUrlOpener provideAboutNavigator(NavigationModule $this$provideAboutNavigator,
            ActivityContextHolder contextProvider, CustomTabUrlOpener urlOpener) {
        return urlOpener;
    }

    public static LongDateFormatter provideBookingSummaryProvider(BookingDomainModule $this$provideBookingSummaryProvider) {
        return new LongDateFormatter();
    }
}
