package app.di.modules;

import app.core.ApiClient;
import dagger.internal.Factory;
import app.logger.ProductLogApi;

/**
 * Backup API client for product logging, built the same way as the primary one.
 */
public final class RetrofitBuilderBackupModule implements Factory<ApiClient<ProductLogApi>> {

    public static ApiClient<ProductLogApi> provideBackupRetrofitBuilder(HttpModule module, Go.O_2.a_2 httpBuilder) {
        // Uses the same client name as the primary builder, so the two cannot be told apart by
        // that name.
        return NetworkClientFactory.createClient(httpBuilder, "retrofitBuilder", ProductLogApi.class, httpBuilder);
    }
}
