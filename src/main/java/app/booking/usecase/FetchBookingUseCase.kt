package app.booking.usecase

import app.booking4.BookingRepository

/** Fetches bookings through the booking repository, for ViewModelComponent's case 4. */
class FetchBookingUseCase(val bookingRepository: BookingRepository)
