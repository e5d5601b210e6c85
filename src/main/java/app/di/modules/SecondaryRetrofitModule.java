/*
 * Creates the ApiClient<FareApi> that NetworkClientModule's remote data source takes, through the
 * same factory call used for ProductLogApi.
 */
package app.di.modules;

import retrofit2.Retrofit;
import app.core.ApiClient;
import app.fare4.FareApi;

public final class SecondaryRetrofitModule implements Rk.d_2<ApiClient<FareApi>> {

    public static ApiClient<FareApi> provideSecondaryRetrofitBuilder(ReservedFareCache module, Retrofit.Builder httpBuilder) {
        return NetworkClientFactory.createClient(httpBuilder, "retrofitBuilder", FareApi.class, httpBuilder);
    }
}
