package app.di.modules;

import app.core.ApiClient;
import dagger.internal.Factory;
import app.fare4.FareApi;

/**
 * Supplies the fare API client.
 */
public final class SecondaryRetrofitModule implements Factory<ApiClient<FareApi>> {

    public static ApiClient<FareApi> provideSecondaryRetrofitBuilder(ReservedFareCache module, Go.O_2.a_2 httpBuilder) {
        // Reuses the "retrofitBuilder" name and passes the builder twice, as the logging clients
        // do.
        return NetworkClientFactory.createClient(httpBuilder, "retrofitBuilder", FareApi.class, httpBuilder);
    }
}
