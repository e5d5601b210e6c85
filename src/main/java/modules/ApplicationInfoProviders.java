package modules;

import android.app.Application;

import app.booking.fee.BookingFeeMapper;

/**
 * A booking's fee messages in the app's strings, as
 * BookingTrackingModule.provideNotificationHelper makes them of the application; the module is never read.
 */
public final class ApplicationInfoProviders implements Rk.d_2<Object> {
    public static BookingFeeMapper provideAppVersionInfo(ApplicationInfoModule $this$provideAppVersionInfo, Application application) {
        return new BookingFeeMapper(application);
    }
}
