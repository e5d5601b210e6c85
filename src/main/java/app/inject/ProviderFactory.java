package app.inject;

/**
 * The integrity manager graph's provider (Play Core's double check under the package that graph
 * imports it from): of takes a factory, whose value is made on the first get and then kept, or a
 * value, handed out as it is.
 */
public final class ProviderFactory implements app.playcore.Provider {
    private Object source;
    private Object value;

    private ProviderFactory(Object source) {
        this.source = source;
    }

    public static ProviderFactory of(Object source) {
        return new ProviderFactory(source);
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source instanceof dagger.internal.Provider ? ((dagger.internal.Provider) source).get() : source;
            source = null;
        }
        return value;
    }
}
