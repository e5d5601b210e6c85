package app.booking3

import app.booking.domain.Booking2
import app.result.Result

/**
 * Without arguments this requests a ride with no estimate generated.
 */
object CreateBookingDefaults {
    // Calls requestBooking with the defaults for any omitted argument
    suspend fun invokeWithDefaults(
        createBookingUseCase: CreateBookingUseCaseImpl,
        generateEstimate: Boolean = false,
        bookingType: Booking2.Type = Booking2.Type.RIDE
    ): Result<Booking2> = createBookingUseCase.requestBooking(generateEstimate, bookingType)
}
