package app.async;

import java.util.ArrayList;

/**
 * Owner of the futures that FutureRemovingRunnable and FutureRemovingCallable remove once their
 * task has run; callers lock the list itself while they change it.
 */
public final class CacheManager {
    public final ArrayList futures = new ArrayList();
}
