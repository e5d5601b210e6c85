package app.booking.current2

import app.booking.state.BookingState

/** Reads the booking the app holds in memory: placed, not placed yet, or none. */
interface FetchCurrentInMemoryBookingUseCase {
    suspend fun getCurrentBookingFromMemory(): BookingState
}
