package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation
import java.util.Date

/**
 * Request body for fetching a fare
 */
data class FetchFareRequestBody(
    val offerId: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation,
    val waypoints: List<BookingLocation>? = null,
    val pickupTime: Date? = null,
    val pairingIntentId: String? = null,
    val attributeExtras: List<String>?,
)
