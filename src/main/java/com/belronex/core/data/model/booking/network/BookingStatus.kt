/*
 * Lists the booking statuses as enum constants, including paired forms such as PAUSE and PAUSED,
 * plus archived variants.
 */
package com.belronex.core.data.model.booking.network

enum class BookingStatus {
    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes any
     * ordinal-based value.
     */
    NEW, ASSIGN, PAUSE, PAUSED, ENROUTE, ARRIVED, MADECONTACT, DROPPINGOFF, NOSHOW, CUSTOMER_CANCELLED,
    DRIVER_CANCELLED, DISPATCH_CANCELLED, COMPLETE, COMPLETED, BACKTOBASE, TRANSFERRED, FOLLOWON, WAIT, BOOKED,
    ARCHIVE_CUSTOMER_CANCELLED, ARCHIVE_COMPLETE, PAYMENT
}
