package app.core

import app.navigation2.Flow

/**
 * The flows the booking coordinators open, under the names they open them by; each is one of the
 * screens in [ActivityScreens].
 */
internal object CoreFlows {
    /** The ride history, whose navigation then opens a prebooking's details to edit. */
    val bookingFlow: Flow = ActivityScreens.historyActivity

    /** The booking screen, once a delivery is placed. */
    val mainFlow: Flow = ActivityScreens.bookingActivityLegacy
}
