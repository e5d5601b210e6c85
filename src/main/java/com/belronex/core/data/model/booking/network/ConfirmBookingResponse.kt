/*
 * Holds one confirmed booking as returned by the server and parsed by Gson, with its route points,
 * offer, rider, payment, timing, properties, coupons and extras.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.offer.Offer

import com.google.gson.annotations.SerializedName

data class ConfirmBookingResponse(
    var etag: String? = null,
    val id: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val offer: Offer? = null,
    val userInfo: BookingUserInfo? = null,
    val notes: String? = null,
    val payment: BookingPayment? = null,
    val pickupTime: String? = null,
    val timezone: String? = null,
    val waitingTime: BookingWaitingTime? = null,
    val bookingProperties: BookingProperties? = null,
    val coupons: List<Coupon>? = null,
    @SerializedName(value = "attributeExtras") val attributeExtras: List<AttributeExtra>? = null
)
