/*
 * Callback set for booking updated, cleared and reset events.
 */
package app.presentation.callbacks

interface BookingSheetCallbacks {
    fun onBookingUpdated()

    fun onBookingCleared()

    fun onBookingReset()
}
