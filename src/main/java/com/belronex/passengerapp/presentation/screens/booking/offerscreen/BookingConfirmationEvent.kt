package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import java.time.ZonedDateTime

/**
 * What the offer screen shows once a booking is placed: the acknowledgement's title and message,
 * and the time of a scheduled booking.
 */
data class BookingConfirmationEvent(
    val title: String?,
    val message: String?,
    val isRentOffers: Boolean? = null,
    val scheduledTime: ZonedDateTime? = null,
)
