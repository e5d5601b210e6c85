package app.util2;

import java.util.HashMap;
import java.util.Map;

/**
 * Entries by key, guarded by lock; RemoveEntryRunnable drops a key's entry once it is resolved.
 * Written from that runnable's calls.
 */
public final class EntryRegistry {
    public final Object lock = new Object();
    public final Map<Object, Entry> entries = new HashMap<>();

    /** A key's entry; only a resolved one is dropped. */
    public abstract static class Entry {
        public static final class ResolvedEntry extends Entry {
        }
    }
}
