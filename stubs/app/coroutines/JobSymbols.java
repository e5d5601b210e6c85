package app.coroutines;

import app.coroutines.internal.InstalledHandler;

/**
 * Stand-in: the coroutines library's marker symbols under the name {@code JobStateUpdates} reads;
 * {@code order} is the one marker it installs, one instance compared by identity.
 */
public final class JobSymbols {
    public static final InstalledHandler order = new InstalledHandler();

    private JobSymbols() {
    }
}
