package app.recents.request

import app.booking.settings.BookingSettings

/**
 * Carries the booking settings that a recents lookup is made with.
 */
class RecentsRequest(
    val request: BookingSettings
)
