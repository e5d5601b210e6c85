/*
 * A javax.inject Provider whose get returns null on every call.
 */
package app.empty;

import javax.inject.Provider;

public final class NullProvider implements Provider {
    @Override
    public final Object get() {
        return null;
    }
}
