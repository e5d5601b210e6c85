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
    // Pickup, vias and destination come first: the addresses use case destructures them in this order.
    var pickupAddress: DomainAddress? = null,
    var waypoints: ArrayList<DomainAddress>? = null,
    var destinationAddress: DomainAddress? = null,
    val etag: Int? = null,
    var bookingId: String? = null,
    val dispatchId: String? = null,
    var offer: Offer2? = null,
    val createdAt: ZonedDateTime? = null,
    var pickupTime: ZonedDateTime? = null,
    var status: BookingStatus2? = null,
    val driver: Driver? = null,
    val vehicle: DomainVehicle? = null,
    val estimatedTimeArrival: Minutes? = null,
    val destinationEtaMinutes: Minutes? = null,
    val pricing: DomainBookingPricing? = null,
    var paymentMethod: PaymentMethod2? = null,
    val paymentMethodType: payment2.PaymentMethod2? = null,
    val paymentMetadata: payment2.PaymentMetadata? = null,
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
    /** The code a delivery's driver reads out, carried into the booking request. */
    val bookingCode: String? = null,
    /** What the caller placing the booking adds to it for its own use; the server never sees it. */
    val custom: Extra? = null,
    /** Set when the server asks the passenger to confirm the payment before the ride is booked. */
    var isPaymentConfirmationRequired: Boolean = false,
    val paymentAuthorizationSecret: String? = null,
    /** The fare fetched for a placed booking, which the prebooking screens show and pay. */
    val fare: app.fare2.Fare? = null,
) {
    /** The caller's own data of any kind. */
    typealias Extra = Any

    /** The payment confirmation flag under the name the booking use case sets it by: placing sets it once the passenger acknowledged a duplicate booking, and the request carries it as isDuplicateAcknowledged. */
    var paymentConfirmationRequired: Boolean
        get() = isPaymentConfirmationRequired
        @JvmName("markPaymentConfirmationRequired")
        set(value) { isPaymentConfirmationRequired = value }

    /** The booking's id under the name most callers give it. */
    var id: String?
        get() = bookingId
        set(value) { bookingId = value }

    /** The booking's version on the server, which its ETag carries. */
    val version: Int? get() = etag

    /** An update of the booking still waiting for its confirmation; the server's booking carries none here. */
    var pendingUpdate: Any? = null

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
