/*
 * With no SerializedName, JSON values must match ASAP or PREBOOKING exactly.
 */
package com.belronex.core.data.model.booking.network

enum class BookingScheduleType {
    ASAP, PREBOOKING
}
