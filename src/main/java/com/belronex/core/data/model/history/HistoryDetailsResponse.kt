/*
 * Models the details of one past booking as parsed from JSON by Gson, matching keys to property
 * names. Pricing, places, user info, payment and ratings reuse the booking network types, while
 * the vehicle and driver use the history-specific types.
 */
package com.belronex.core.data.model.history

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.booking.network.AttributeExtra
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingUserInfo
import com.belronex.core.data.model.offer.Offer

/**
 * Every property is nullable with a null default, so Kotlin also generates a no-argument
 * constructor. Gson can build the object through it, and any key missing from the JSON then stays
 * null.
 */
data class HistoryDetailsResponse(
    val userId: String? = null,
    val bookingId: String? = null,
    val bookingChannelId: String? = null,
    val dispatchId: String? = null,
    val id: String? = null,
    val createdAt: String? = null,
    val status: BookingStatus? = null,
    val timezone: String? = null,
    val vehicle: HistoryVehicle? = null,
    val pricing: BookingPricing? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val pickupTime: String? = null,
    val returnTime: String? = null,
    val userInfo: BookingUserInfo? = null,
    val driver: HistoryDriver? = null,
    val payment: BookingPayment? = null,
    val ratings: List<BookingRating>? = null,
    val waypoints: List<BookingLocation>? = null,
    @SerializedName("attributeExtras")
    val attributeExtras: List<AttributeExtra>? = null,
    // the offer the ride was booked on, as the booking's own response carries it
    val offer: Offer? = null
)
