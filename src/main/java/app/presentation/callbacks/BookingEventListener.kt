/*
 * Callback for reacting when a booking is dismissed.
 */
package app.presentation.callbacks

interface BookingEventListener {
    fun onBookingDismissed()
}
