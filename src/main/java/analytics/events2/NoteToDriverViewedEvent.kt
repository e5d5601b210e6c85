package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "note to driver viewed" on the notes screen.
 */
object NoteToDriverViewedEvent : AnalyticsEvent(
    name = "note_to_driver_viewed",
    analyticsScreen = "notes"
)
