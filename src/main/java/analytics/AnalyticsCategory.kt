package analytics

/**
 * The group an event is filed under; sinks send it as the event's "category" parameter.
 */
class AnalyticsCategory(val value: String)
