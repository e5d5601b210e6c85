package app.di.modules;

import app.core.ApiClient;

public final class NetworkClientFactory {
    /**
     * Checks the builder under the label passed as occupation, then builds the client from the
     * last argument; callers pass the same builder twice.
     */
    public static <T> ApiClient<T> createClient(Go.O_2.a_2 retrofitBuilder, String occupation, Class<T> apiServiceClass, Go.O_2.a_2 doTestFilesExist) {
        ll.m_2.f(retrofitBuilder, occupation);
        return new ApiClient<>(apiServiceClass, doTestFilesExist);
    }

    /**
     * Plain concatenation; a null on either side is appended as the text "null".
     */
    public static String concat(String address, String num) {
        return address + num;
    }
}
