/*
 * Task that removes one key from an EntryRegistry, but only when the stored entry is a
 * ResolvedEntry.
 */
package app.util2;

import kotlin.Unit;

public final class RemoveEntryRunnable implements Runnable {
    public final Object key;
    public final EntryRegistry registry;

    public RemoveEntryRunnable(EntryRegistry entryRegistry, Object key) {
        this.registry = entryRegistry;
        this.key = key;
    }

    @Override
    public final void run() {
        EntryRegistry entryRegistry = this.registry;
        Object key = this.key;
        // The lookup and removal happen under the registry's lock, so code locking on the same
        // object cannot change the entry between the check and the removal.
        synchronized (entryRegistry.lock) {
            // Only resolved entries are dropped
            EntryRegistry.Entry entry = entryRegistry.entries.get(key);
            // Entries of any other type, and missing keys, are left as they are.
            if (entry != null && (entry instanceof EntryRegistry.Entry.ResolvedEntry)) {
                entryRegistry.entries.remove(key);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
