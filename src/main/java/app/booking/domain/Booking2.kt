package app.booking.domain

import app.domain.DomainAttributeExtra
import domain.form.DomainFields
import app.parcel.PaymentMethod2
import app.tipping.DomainTip
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import domain.coupon.DomainCoupon
import duration.Minutes
import flight.FlightInfo
import java.time.ZonedDateTime

/**
 * The booking as the app holds it: made up while a ride is being requested (addresses, offer,
 * payment, notes, custom fields), then filled from the server once it is placed. Every field
 * defaults to empty, so an empty instance stands for a booking not started yet.
 */
data class Booking2(
    val etag: Int? = null,
    var bookingId: String? = null,
    val dispatchId: String? = null,
    var offer: Offer2? = null,
    val createdAt: ZonedDateTime? = null,
    var pickupTime: ZonedDateTime? = null,
    var status: BookingStatus2? = null,
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    var waypoints: ArrayList<DomainAddress>? = null,
    val driver: Driver? = null,
    val vehicle: DomainVehicle? = null,
    val estimatedTimeArrival: Minutes? = null,
    val destinationEtaMinutes: Minutes? = null,
    val pricing: DomainBookingPricing? = null,
    var paymentMethod: PaymentMethod2? = null,
    val paymentMethodType: payment2.PaymentMethod2? = null,
    val rating: Rating? = null,
    var notes: String? = null,
    var tip: DomainTip? = null,
    val garriNia: DomainGarriNia? = null,
    val waitingTime: Int? = null,
    var selectedCoupon: DomainCoupon? = null,
    val publicRatingUrlPath: String? = null,
    var flightInfo: FlightInfo? = null,
    val scheduleType: ScheduleType? = null,
    val publicTrackingUrl: String? = null,
    val internalTrackingUrl: String? = null,
    val clientPaymentSecret: String? = null,
    val requiresPaymentAuthorization: Boolean? = null,
    val currentActiveBooking: CurrentActiveBooking2? = null,
    val googleFeetEngine: GoogleFeetEngine? = null,
    val passengerAppWaitingScreenConfig: PassengerAppWaitingScreenConfig2? = null,
    val sendbirdConfig: SendbirdConfig2? = null,
    var attributeExtras: List<DomainAttributeExtra>? = null,
    var customFields: DomainFields? = null,
    val priceQuote: DomainMonetaryAmount? = null,
    var isOriginSaved: Boolean = false,
    var isPreBooking: Boolean = false,
    var instructions: Instructions? = null,
    var deliveryInfo: DeliveryInfo? = null,
    var type: Type = Type.RIDE,
    /** The pairing intent a booking paired in the taxi came from. */
    var pairingIntentId: String? = null,
    var eta: Eta? = null,
) {
    /** The booking's id under the name most callers give it. */
    var id: String?
        get() = bookingId
        set(value) { bookingId = value }

    /** The booking's version on the server, which its ETag carries. */
    val version: Int? get() = etag

    /** What is carried: a passenger, or a delivery. */
    enum class Type { RIDE, DELIVERY }

    /** A delivery's instructions for the driver. */
    data class Instructions(val text: String?)
}

/** The booking under the name the result types give it. */
typealias DomainBooking = Booking2

/** The offer under the name the booking files give it. */
typealias Offer = Offer2

/** The booking under the name the ride-in-progress files give it. */
typealias Booking = Booking2
