package app.di.modules;

import app.core.ApiClient;
import app.network.BookingService;

/**
 * Supplies the API client bound to the booking service interface.
 */
public final class BookingApiModule implements Rk.d_2<ApiClient<BookingService>> {
    public static ApiClient<BookingService> provideBookingApiClient(ProvisionModule $this$provideBookingApiClient, Go.O_2.a_2 retrofitBuilder) {
        // The same builder serves as the checked argument and the client source.
        return NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", BookingService.class, retrofitBuilder);
    }
}
