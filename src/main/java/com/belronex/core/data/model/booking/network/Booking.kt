package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a Booking can be built with no arguments and
 * any key absent from the payload stays null; callers must null-check each field, including the
 * lists, which may be null rather than empty. Only etag has no SerializedName key and is a var, so it is
 * filled in after construction rather than from a keyed field. Because etag is in the primary
 * constructor, it takes part in equals, hashCode and copy.
 */
data class Booking(
    var etag: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("origin") val origin: BookingLocation? = null,
    @SerializedName("destination") val destination: BookingLocation? = null,
    @SerializedName("waypoints") val waypoints: List<BookingLocation>? = null,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("offer") val offer: Offer? = null,
    @SerializedName("status") val status: BookingStatus? = null,
    @SerializedName("pickupTime") val pickupTime: String? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userInfo") val userInfo: BookingUserInfo? = null,
    @SerializedName("estimatedTimeArrival") val estimatedTimeArrival: Int? = null,
    @SerializedName("destinationEtaMinutes") val destinationEtaMinutes: Int? = null,
    @SerializedName("driver") val driver: BookingDriver? = null,
    @SerializedName("vehicle") val vehicle: BookingVehicle? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("contactPhoneNumber") val contactPhoneNumber: String? = null,
    @SerializedName("tip") val tip: MonetaryAmount? = null,
    @SerializedName("payment") val payment: BookingPayment? = null,
    @SerializedName("waitingTime") val waitingTime: BookingWaitingTime? = null,
    @SerializedName("bookingProperties") val bookingProperties: BookingProperties? = null,
    @SerializedName("pricing") val pricing: BookingPricing? = null,
    @SerializedName("scheduleType") val scheduleType: BookingScheduleType? = null,
    @SerializedName("publicElnoViaConfig") val publicElnoViaConfig: ElnoViaConfig? = null,
    @SerializedName("dispatchId") val dispatchId: String? = null,
    @SerializedName("currentActiveBooking") val currentActiveBooking: CurrentActiveBooking? = null,
    @SerializedName("googleFleetEngine") val googleFleetEngine: GoogleFleetEngine? = null,
    @SerializedName("passengerAppWaitingScreenConfig") val passengerAppWaitingScreenConfig: PassengerAppWaitingScreenConfig? = null,
    @SerializedName("coupons") val coupons: List<Coupon>? = null,
    @SerializedName("sendbirdConfig") val sendbirdConfig: SendbirdConfig? = null,
    @SerializedName("attributeExtras") val attributeExtras: List<AttributeExtra>? = null
)
