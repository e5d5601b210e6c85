/*
 * Creates an ApiClient for ProductLogApi through the same NetworkClientFactory call as
 * RetrofitBuilderBackupModule, with the builder given twice.
 */
package app.di.modules;

import retrofit2.Retrofit;
import app.core.ApiClient;
import app.logger.ProductLogApi;

public final class RetrofitBuilderModule implements Rk.d_2<ApiClient<ProductLogApi>> {

    public static ApiClient<ProductLogApi> provideRetrofitBuilder(HttpModule module, Retrofit.Builder httpBuilder) {
        return NetworkClientFactory.createClient(httpBuilder, "retrofitBuilder", ProductLogApi.class, httpBuilder);
    }
}
