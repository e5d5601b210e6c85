package app.inject;

import dagger.internal.Factory;

/**
 * A factory that always hands back the one argument it was made with (an assisted or bound
 * instance), which the generated factories read directly as {@link #value}.
 */
public final class ArgumentHolder implements Factory {
    public final Object value;

    public ArgumentHolder(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }
}
