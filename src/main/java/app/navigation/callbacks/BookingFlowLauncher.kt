package app.navigation.callbacks

/**
 * Starts a booking flow; the flag chooses the custom or the standard variant.
 */
interface BookingFlowLauncher {
    suspend fun openFlow(isCustomBooking: Boolean)
}
