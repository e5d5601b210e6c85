/*
 * Helpers for the API client modules: one builds a typed client, and the other joins two strings.
 */
package app.di.modules;

import retrofit2.Retrofit;
import app.core.ApiClient;

public final class NetworkClientFactory {
    public static <T> ApiClient<T> createClient(Retrofit.Builder retrofitBuilder, String occupation, Class<T> apiServiceClass, Retrofit.Builder doTestFilesExist) {
        // The second argument only names the parameter in the null-check message; the client is
        // built from the fourth argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofitBuilder, occupation);
        return new ApiClient<>(apiServiceClass, doTestFilesExist);
    }

    /**
     * Plain concatenation; a null argument appears as the text null.
     */
    public static String concat(String address, String num) {
        return address + num;
    }
}
