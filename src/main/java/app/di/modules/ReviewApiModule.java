/*
 * Provides the Retrofit-backed API client for the receipt service through the shared factory,
 * which null-checks the builder under the name retrofitBuilder.
 */
package app.di.modules;

import retrofit2.Retrofit;
import app.core.ApiClient;
import app.receipt.ReceiptService;

public final class ReviewApiModule implements Rk.d_2<ApiClient<ReceiptService>> {
    public static ApiClient<ReceiptService> provideReviewApiClient(ReservedFareCache $this$provideReviewApiClient, Retrofit.Builder retrofitBuilder) {
        return NetworkClientFactory.createClient(retrofitBuilder, "retrofitBuilder", ReceiptService.class, retrofitBuilder);
    }
}
