package app.nearby.state

import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase

/** The nearby state over the booking in memory and its holder, as NearbyModule makes it. */
class NearbyState(val currentBooking: FetchCurrentInMemoryBookingUseCase, val currentBookingHolder: CurrentBookingHolder)
