package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.offer.Offer

import t6.b_2

/**
 * Every property is nullable and defaults to null, so a Booking can be built with no arguments and
 * any key absent from the payload stays null; callers must null-check each field, including the
 * lists, which may be null rather than empty. Only etag has no b_2 key and is a var, so it is
 * filled in after construction rather than from a keyed field. Because etag is in the primary
 * constructor, it takes part in equals, hashCode and copy.
 */
data class Booking(
    var etag: String? = null,
    @b_2("id") val id: String? = null,
    @b_2("createdAt") val createdAt: String? = null,
    @b_2("origin") val origin: BookingLocation? = null,
    @b_2("destination") val destination: BookingLocation? = null,
    @b_2("waypoints") val waypoints: List<BookingLocation>? = null,
    @b_2("offerId") val offerId: String? = null,
    @b_2("offer") val offer: Offer? = null,
    @b_2("status") val status: BookingStatus? = null,
    @b_2("pickupTime") val pickupTime: String? = null,
    @b_2("timezone") val timezone: String? = null,
    @b_2("userId") val userId: String? = null,
    @b_2("userInfo") val userInfo: BookingUserInfo? = null,
    @b_2("estimatedTimeArrival") val estimatedTimeArrival: Int? = null,
    @b_2("destinationEtaMinutes") val destinationEtaMinutes: Int? = null,
    @b_2("driver") val driver: BookingDriver? = null,
    @b_2("vehicle") val vehicle: BookingVehicle? = null,
    @b_2("notes") val notes: String? = null,
    @b_2("contactPhoneNumber") val contactPhoneNumber: String? = null,
    @b_2("tip") val tip: MonetaryAmount? = null,
    @b_2("payment") val payment: BookingPayment? = null,
    @b_2("waitingTime") val waitingTime: BookingWaitingTime? = null,
    @b_2("bookingProperties") val bookingProperties: BookingProperties? = null,
    @b_2("pricing") val pricing: BookingPricing? = null,
    @b_2("scheduleType") val scheduleType: BookingScheduleType? = null,
    @b_2("publicElnoViaConfig") val publicElnoViaConfig: ElnoViaConfig? = null,
    @b_2("dispatchId") val dispatchId: String? = null,
    @b_2("currentActiveBooking") val currentActiveBooking: CurrentActiveBooking? = null,
    @b_2("googleFleetEngine") val googleFleetEngine: GoogleFleetEngine? = null,
    @b_2("passengerAppWaitingScreenConfig") val passengerAppWaitingScreenConfig: PassengerAppWaitingScreenConfig? = null,
    @b_2("coupons") val coupons: List<Coupon>? = null,
    @b_2("sendbirdConfig") val sendbirdConfig: SendbirdConfig? = null,
    @b_2("attributeExtras") val attributeExtras: List<AttributeExtra>? = null
)
