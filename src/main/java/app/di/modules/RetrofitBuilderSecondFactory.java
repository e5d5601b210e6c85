package app.di.modules;

import app.core.ApiClient;
import app.ratings.data.RatingsApi;
import http.HttpClientLib;
import dagger.internal.Factory;

/**
 * Same construction as the pairing client but typed for RatingsApi; the config parameter is
 * ignored and the builder is passed twice.
 */
public final class RetrofitBuilderSecondFactory implements Factory<ApiClient<RatingsApi>> {
    public static ApiClient<RatingsApi> provideSecondRetrofitClient(MessageItemCall config, HttpClientLib.HttpClientBuilder okHttpBuilder) {
        return NetworkClientFactory.createClient(okHttpBuilder, "retrofitBuilder", RatingsApi.class, okHttpBuilder);
    }
}
