/*
 * Optional extra booking details that hold only flight information, which is null when absent.
 */
package com.belronex.core.data.model.booking.network

data class BookingProperties(
    val flightInfo: BookingFlightInfo? = null
)
