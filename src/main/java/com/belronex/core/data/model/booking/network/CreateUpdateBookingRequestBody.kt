/*
 * Holds the JSON request body for creating or updating a booking through Gson. Property names
 * become keys unless a SerializedName annotation gives another key.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.monetary.MonetaryAmount

import java.util.Date

/**
 * Every property has a default, so callers pass only what they set. The two Booleans default to
 * false rather than null, and isDuplicateBookingAcknowledged is sent under the key
 * isDuplicateAcknowledged.
 */
data class CreateUpdateBookingRequestBody(
    val offerId: String? = null,
    val origin: BookingLocation? = null,
    val destination: BookingLocation? = null,
    val waypoints: List<BookingLocation>? = null,
    val pickupTime: Date? = null,
    val notes: String? = null,
    val paymentMethod: BookingRequestPayment? = null,
    val tip: MonetaryAmount? = null,
    val couponIds: List<String>? = null,
    val fields: Map<String, String>? = null,
    val pairingIntentId: String? = null,
    val employeeInfo: BookingEmployeeInfo? = null,
    val bookingProperties: BookingProperties? = null,
    @SerializedName("isDuplicateAcknowledged")
    val isDuplicateBookingAcknowledged: Boolean = false,
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("orderReference")
    val orderReference: String? = null,
    @SerializedName("attributeExtras")
    val attributeExtras: List<String>? = null,
    val isPreBooking: Boolean = false,
    val instructions: String? = null,
)
