/*
 * Creates an API client for the pairing interface from a Retrofit builder through
 * NetworkClientFactory, under the label retrofitBuilder.
 */
package app.di.modules;

import app.core.ApiClient;
import app.pairing.network.PairingApi;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Rk.d_2<ApiClient<PairingApi>> {
    public static ApiClient<PairingApi> provideRetrofitClient(RetrofitConfigHolder config, Retrofit.Builder okHttpBuilder) {
        return NetworkClientFactory.createClient(okHttpBuilder, "retrofitBuilder", PairingApi.class, okHttpBuilder);
    }
}
