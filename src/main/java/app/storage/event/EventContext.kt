package app.storage.event

/**
 * The kind of event a batch writer is handed: the log writers (app/eventwriter) write default
 * events and crash events.
 */
enum class EventContext {
    DEFAULT,
    CRASH
}
