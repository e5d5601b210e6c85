package internal;

/**
 * Stand-in for Dagger's adapter from a javax.inject provider to its own provider type, under the
 * short name the card processor's generated factories (taldetix) use: get hands on to the wrapped
 * provider.
 */
public final class ProviderAdapter<T> implements dagger.internal.Provider<T> {
    private final javax.inject.Provider<T> delegate;

    public ProviderAdapter(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
