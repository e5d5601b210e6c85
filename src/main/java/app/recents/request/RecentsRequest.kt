package app.recents.request

import app.booking.settings.BookingSettings

/**
 * Carries the booking settings that a recents lookup is made with.
 */
class RecentsRequest(
    val request: BookingSettings
) {
    /** Lets the navigation data on the shown screen's intent go, so it is acted on once. */
    operator fun invoke() {
        val intent = request.profile.activityProvider.getCurrentActivity()?.intent ?: return
        intent.data = null
        intent.removeExtra("EXTRA_NAVIGATION_PARAMS")
    }
}
