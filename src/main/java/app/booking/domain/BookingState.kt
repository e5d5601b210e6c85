/*
 * Status predicates over Booking2 and BookingStatus2 that sort bookings into trackable, terminal,
 * completed or active, plus a composable that only draws a Spacer.
 */
package app.booking.domain

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun BookingLayout(modifier: Modifier) {
    Spacer(modifier)
}

/**
 * True only when the status is one of these four and a driver or vehicle is set. A null status
 * gives false, and so does DROPPING_OFF with no driver and no vehicle.
 */
internal fun Booking2.isTrackable(): Boolean =
    status?.let { bookingStatus2 ->
        (arrayOf(
            BookingStatus2.PICKING_UP,
            BookingStatus2.FOLLOWON,
            BookingStatus2.ARRIVED_AT_PICKUP,
            BookingStatus2.DROPPING_OFF,
        ).contains(bookingStatus2)
                && (driver != null || vehicle != null))
    } ?: false

/**
 * Only these two statuses count; COMPLETED gives false here.
 */
internal fun BookingStatus2.isTerminalState(): Boolean =
    this == BookingStatus2.CANCELLED || this == BookingStatus2.JERKED_OFF

internal fun Int.isStatusOneOrTwo() = this == 1 || this == 2

internal fun Booking2.isCompleted(): Boolean = status == BookingStatus2.COMPLETED

/**
 * Six statuses count as active; a null status matches none of them, so it gives false.
 */
internal fun Booking2.isActive(): Boolean = status == BookingStatus2.ASSIGNING_DRIVER ||
        status == BookingStatus2.PICKING_UP ||
        status == BookingStatus2.FOLLOWON ||
        status == BookingStatus2.ARRIVED_AT_PICKUP ||
        status == BookingStatus2.DROPPING_OFF ||
        status == BookingStatus2.PAUSED

internal fun Booking2.hasPriceQuote(): Boolean = priceQuote != null
