package analytics.events2

import analytics.AnalyticsEvent

/**
 * Recorded as "note to driver saved" on the notes screen.
 */
object NoteToDriverSavedEvent : AnalyticsEvent(
    name = "note_to_driver_saved",
    analyticsScreen = "notes"
)
