/*
 * Immutable data for one address cell: booking times, stops, labels, status, and an optional
 * selection callback.
 */
package app.coupon.model

import app.booking.domain.BookingDriverInfo
import app.booking.domain.BookingStatus2

/**
 * Every property has a default, so callers set only what they need; isInProgress is nullable but
 * defaults to false.
 */
data class AddressInfoCellModel (
    val id: String? = null,
    val time: String? = null,
    val date: String? = null,
    val pickup: String? = null,
    val destination: String? = null,
    val vias: List<String> = emptyList(),
    val isInProgress: Boolean? = false,
    val label: String = "",
    val subLabel: String? = null,
    val status: BookingStatus2 = BookingStatus2.UNKNOWN,
    val scheduleType: BookingDriverInfo? = null,
    val requiresPaymentAuthorization: Boolean = false,
    val onItemSelected: ((Int) -> Unit)? = null
)
