package scheduling;

import transport.TransportContext;

/**
 * Stand-in for the event-transport runtime's scheduler task (the library is not served): only what
 * the chat SDK's CacheSyncListener reads in its supplier role, the task's event store.
 */
public class SchedulerTask {
    public final EventStore eventStore;

    public SchedulerTask(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /** The store the scheduler queries for the events waiting under a transport context. */
    public interface EventStore {
        Object query(TransportContext context);

        /** Drops the stored events that are too old to send; answers how many went. */
        int cleanUp();
    }
}
