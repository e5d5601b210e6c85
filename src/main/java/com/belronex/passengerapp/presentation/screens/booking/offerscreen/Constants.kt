package com.belronex.passengerapp.presentation.screens.booking.offerscreen

/** Argument keys of the offer screen. */
object Constants {
    /** The number of the booking the offer screen was opened for. */
    const val BK_BOOKING_NUMBER = "BK_BOOKING_NUMBER"
}
