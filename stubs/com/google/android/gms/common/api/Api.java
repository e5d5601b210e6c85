package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' API description (not served here): an API's name, the builder of
 * its client and the key its client is found by. No Play services client is ever connected.
 */
public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public Api(String name, AbstractClientBuilder<?, O> clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** The options an API's client is made with. */
    public interface ApiOptions {
        /** An API that takes no options. */
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    /** The key an API's client is found by. */
    public static final class ClientKey<C> {
    }

    /** Builds an API's client. */
    public abstract static class AbstractClientBuilder<T, O> {
    }
}
