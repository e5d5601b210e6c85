/*
 * Creates an ApiClient for ProductLogApi from the injected Retrofit.Builder. The builder is the
 * first and last argument, with the label retrofitBuilder.
 */
package app.di.modules;

import retrofit2.Retrofit;
import app.core.ApiClient;
import app.logger.ProductLogApi;

public final class RetrofitBuilderBackupModule implements Rk.d_2<ApiClient<ProductLogApi>> {

    public static ApiClient<ProductLogApi> provideBackupRetrofitBuilder(HttpModule module, Retrofit.Builder httpBuilder) {
        return NetworkClientFactory.createClient(httpBuilder, "retrofitBuilder", ProductLogApi.class, httpBuilder);
    }
}
