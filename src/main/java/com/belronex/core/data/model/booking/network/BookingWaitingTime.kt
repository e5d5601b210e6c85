/*
 * Pairs a waiting-time type with an integer value; both are optional and null by default.
 */
package com.belronex.core.data.model.booking.network

data class BookingWaitingTime(
    val type: BookingGarriNia? = null,
    val value: Int? = null
)
