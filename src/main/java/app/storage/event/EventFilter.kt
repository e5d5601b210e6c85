/*
 * Decides whether a raw batch event is accepted within an event context.
 */
package app.storage.event

interface EventFilter {
    fun accept(event: RawBatchEvent, context: EventContext): Boolean
}
