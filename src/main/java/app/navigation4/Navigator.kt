/*
 * Declares back, home and bookings navigation on top of ScreenHost.
 */
package app.navigation4

import app.navigation2.ScreenHost

interface Navigator: ScreenHost {
    fun navigateBack()
    fun navigateToHome()
    fun navigateToBookings()
}
