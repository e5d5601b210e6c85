/*
 * Declares one suspend lookup that resolves the current booking into a BookingState.
 */
package app.currentbooking

import app.booking.state.BookingState

interface BookingLookup {

    suspend fun lookup(
        forceFetch: Boolean,
    ): BookingState
}
