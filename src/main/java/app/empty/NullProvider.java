package app.empty;

import di.DoubleCheckProvider;

public final class NullProvider implements DoubleCheckProvider {
    @Override
    public final Object get() {
        // Always yields null, so callers must accept a null dependency.
        return null;
    }
}
