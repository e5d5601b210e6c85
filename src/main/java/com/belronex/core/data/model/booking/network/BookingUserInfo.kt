/*
 * Carries a booking user's name and phone; all three must be passed, though each may be null.
 */
package com.belronex.core.data.model.booking.network

data class BookingUserInfo(
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
