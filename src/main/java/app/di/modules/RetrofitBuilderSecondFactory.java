/*
 * Creates an API client for the ratings interface from a Retrofit builder through
 * NetworkClientFactory, under the label retrofitBuilder.
 */
package app.di.modules;

import app.core.ApiClient;
import app.ratings.data.RatingsApi;
import retrofit2.Retrofit;

public final class RetrofitBuilderSecondFactory implements Rk.d_2<ApiClient<RatingsApi>> {
    public static ApiClient<RatingsApi> provideSecondRetrofitClient(MessageItemCall config, Retrofit.Builder okHttpBuilder) {
        return NetworkClientFactory.createClient(okHttpBuilder, "retrofitBuilder", RatingsApi.class, okHttpBuilder);
    }
}
