package app.storage.event

import app.text.TextEntry

/**
 * Filters a text entry; the event filter it receives is passed in alongside the context.
 */
interface BatchFilter<T> {
    fun accept(event: EventFilter, entry: TextEntry, context: EventContext): Boolean
}
