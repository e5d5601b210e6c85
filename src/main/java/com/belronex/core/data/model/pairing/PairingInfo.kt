/*
 * Pairing details that reuse the booking network driver and vehicle models; every field defaults
 * to null, so partial data still constructs.
 */
package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingVehicle

data class PairingInfo(
    val bookingReferenceId: String? = null,
    val fleetId: String? = null,
    val driver: BookingDriver? = null,
    val vehicle: BookingVehicle? = null,
)
