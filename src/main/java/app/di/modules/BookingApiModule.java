/*
 * Provides the Retrofit-backed API client for the booking service through the shared factory,
 * which null-checks the builder under the name retrofitBuilder.
 */
package app.di.modules;

import retrofit2.Retrofit;
import app.core.ApiClient;
import app.network.BookingService;

public final class BookingApiModule implements Rk.d_2<ApiClient<BookingService>> {
    public static ApiClient<BookingService> provideBookingApiClient(ProvisionModule $this$provideBookingApiClient, Retrofit.Builder retrofitBuilder) {
        return NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", BookingService.class, retrofitBuilder);
    }
}
