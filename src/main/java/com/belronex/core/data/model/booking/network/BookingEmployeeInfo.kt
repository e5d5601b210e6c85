/*
 * Wraps one optional employee group id for a booking, defaulting to null.
 */
package com.belronex.core.data.model.booking.network

data class BookingEmployeeInfo(
    val employeeGroupId: String? = null
)
