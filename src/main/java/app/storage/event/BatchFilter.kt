package app.storage.event

/**
 * Filters an entry; the event filter it receives is passed in alongside the context.
 */
interface BatchFilter<T> {
    fun accept(event: EventFilter, entry: T, context: EventContext): Boolean
}
