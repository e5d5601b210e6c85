package app.di.modules;

import app.core.ApiClient;
import dagger.internal.Factory;
import app.logger.ProductLogApi;

/**
 * Supplies the API client for product logging.
 */
public final class RetrofitBuilderModule implements Factory<ApiClient<ProductLogApi>> {

    public static ApiClient<ProductLogApi> provideRetrofitBuilder(HttpModule module, Go.O_2.a_2 httpBuilder) {
        // The builder is passed twice, as source and as final argument.
        return NetworkClientFactory.createClient(httpBuilder, "retrofitBuilder", ProductLogApi.class, httpBuilder);
    }
}
