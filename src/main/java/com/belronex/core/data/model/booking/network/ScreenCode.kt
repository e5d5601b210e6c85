/*
 * Enum of two screen codes with no serialized name overrides.
 */
package com.belronex.core.data.model.booking.network

enum class ScreenCode {
    BOOKING_CONFIRMED,
    DISPATCH_CANCELLED
}
