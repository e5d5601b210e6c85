package app.booking.factory

import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.booking.domain.CurrentActiveBooking2
import app.booking.domain.Driver
import app.booking.domain.DomainBookingCreateRequest
import app.booking.domain.DomainVehicle
import app.booking.domain.DomainGarriNia
import app.booking.domain.GoogleFeetEngine
import app.booking.domain.PassengerAppWaitingScreenConfig2
import app.booking.domain.Rating
import app.booking.domain.ScheduleType
import app.booking.domain.SendbirdConfig2
import app.booking.domain.WaitingScreenCode
import app.core.toDate
import app.core.toZonedDateTime
import app.domain.DomainAttributeExtra
import app.domain.address.DomainCoordinates
import app.parcel.ApplePayMethod
import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.CardMethod
import app.parcel.CashMethod
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod2
import booking.result.BookingResult
import com.belronex.core.data.model.booking.network.AttributeExtra
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingFlightInfo
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingGarriNia
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.PaymentTormenixProperties
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.booking.network.ScreenCode
import com.belronex.core.data.model.coupon.toDomainCoupon
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import couponcodes.codesOf
import dates.parseDate
import dates.toDateInZone
import duration.Minutes
import error.AppError
import flight.FlightInfo
import flightinfo.SoltaTro
import payment2.AccountType
import payment2.toDomainPaymentMethod
import app.tipping.toDomainTip
import app.booking.factory.MonetaryMapper.toDomainMonetaryAmount
import app.booking.factory.MonetaryMapper.toDomainPricingDiscount
import app.booking.factory.MonetaryMapper.toMonetaryAmount
import com.belronex.core.data.model.coupon.Coupon
import domain.coupon.DomainCoupon

/**
 * Builds the request body from a Booking2 and passes paymentToken only to the payment mapping. The
 * pickup carries the user's saved-origin flag, while the destination and waypoints are always sent
 * as not added by the user.
 */
fun toBookingRequest(
    domainBooking: Booking2,
    paymentToken: String?
): DomainBookingCreateRequest {

    // The first ten arguments are positional, so their order must follow the body's constructor;
    // the rest are named. Attribute extras without a code are dropped, so the body may hold fewer
    // extras than the booking.
    val createBookingRequestBody = CreateUpdateBookingRequestBody(
        domainBooking.offer?.id,
        domainBooking.pickupAddress.toBookingLocation(isSelected = domainBooking.isOriginSaved),
        domainBooking.destinationAddress.toBookingLocation(isSelected = false),
        domainBooking.waypoints.toBookingLocations(),
        domainBooking.pickupTime?.toDate(),
        domainBooking.notes,
        toBookingRequestPayment(domainBooking.paymentMethod, paymentToken),
        domainBooking.tip.toMonetaryAmount(),
        domainBooking.selectedCoupon?.let { it.id.codesOf() },
        domainBooking.customFields?.fields
            ?.takeIf { it.isNotEmpty() }
            ?.filter { it.value != null }
            ?.associate {
                // The not-null assertion holds because null values were filtered out just above.
                // An empty field list becomes null rather than an empty map, and if two fields
                // share an id the later value wins. Example: fields a="x" and b=null give the map
                // {a="x"}.
                it.id to it.value!!
            },
        bookingProperties = domainBooking.flightInfo
            ?.let { flightInfo ->
                BookingFlightInfo(
                    number = flightInfo.number,
                    airline = flightInfo.airline,
                    arrivalTime = flightInfo.arrivalTime?.toDate(),
                    totalSmallBags = flightInfo.totalSmallBags,
                    totalLargeBags = flightInfo.totalLargeBags,
                    totalPassengers = flightInfo.totalPassengers,
                    terminal = flightInfo.terminal
                )
            }
            ?.let {
                // Properties are built only when the booking has flight info; otherwise the body
                // gets null, and no flight number, arrival time, bags or passengers are sent.
                BookingProperties(it)
            },
        isDuplicateBookingAcknowledged = domainBooking.paymentConfirmationRequired,
        isPreBooking = domainBooking.isPreBooking,
        instructions = domainBooking.instructions?.text,
        orderReference = domainBooking.deliveryInfo?.orderReference,
        attributeExtras = domainBooking.attributeExtras
            ?.mapNotNull { it.code }
    )
    return DomainBookingCreateRequest(createBookingRequestBody)
}

/**
 * Maps a server error to a typed BookingResult by its code, and several codes can share one
 * result. For example, seven codes (six BOOKING-COMMAND ones and
 * PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD) all give BookingCouponValidationError.
 */
internal fun toBookingError(error: AppError?): BookingResult {
    // A null error yields a null code, which falls to the else branch. There an unlisted code such
    // as "FOO" keeps the original error inside GenericError, while a null error gets a new
    // AppError with a fixed message, so callers always receive an error object.
    return when (error?.code) {
        "BOOKING-COMMAND-46",
        "BOOKING-COMMAND-47",
        "BOOKING-COMMAND-48",
        "BOOKING-COMMAND-49",
        "BOOKING-COMMAND-51",
        "BOOKING-COMMAND-53",
        "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> BookingResult.BookingCouponValidationError(error)
        "BOOKING-COMMAND-58" -> BookingResult.DuplicateBookingError(error)
        "PICKUP_TIME_UPDATE_TOO_SOON" -> BookingResult.PickupTimeUpdateTooSoonError(error)
        "PICKUP_TIME_UPDATE_TOO_FAR_INTO_THE_FUTURE" -> BookingResult.PickupTimeUpdateTooFarIntoTheFutureError(
            error
        )
        "BOOKING-COMMAND-33" -> BookingResult.BookingDateValidationError(error)
        "BOOKING-COMMAND-34" -> BookingResult.BookingCountValidationError(error)
        "DUPLICATE_BOOKING_NOT_ACKNOWLEDGED" -> BookingResult.DuplicateBookingNotAcknowledgedError(
            error
        )
        "BOOKING_PAYMENT_REQUIRES_ACTION" -> BookingResult.BookingPaymentRequiresActionError(
            error
        )

        "BOOKING-COMMAND-56" -> BookingResult.BookingDispatchError(error)
        "BOOKING-COMMAND-57" -> BookingResult.NoDriverAvailableError(error)
        "BOOKING-COMMAND-60",
        "BOOKING-COMMAND-61",
        "BOOKING-COMMAND-62",
        "BOOKING-COMMAND-63",
        "BOOKING-COMMAND-72" -> BookingResult.TravelRulesError(error)

        "BOOKING-COMMAND-70" -> BookingResult.PairingError(error)
        "FULLY_BOOKED" -> BookingResult.FullyBookedError(error)
        "PAYMENT_METHOD_NOT_ALLOWED" -> BookingResult.PaymentMethodNotAllowedError(error)
        "PRE_AUTH_AMOUNT_TOO_LARGE" -> BookingResult.PreAuthAmountTooLargeError(error)
        "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> BookingResult.NoCashAllowedError(
            error
        )

        else -> {
            if (error != null) {
                BookingResult.GenericError(error)
            } else {
                BookingResult.GenericError(
                    AppError(
                        message = "Unknown error occurred while requesting booking."
                    )
                )
            }
        }
    }
}

fun toBookingRequestPayment(
    domainPayment: PaymentMethod2?,
    paymentToken: String?,
): BookingRequestPayment? {
    // The class of domainPayment picks the payment method type, and the token is attached only for
    // DomainCard and GooglePayMethod; any other class, or null, gives null. For CardMethod the
    // three tormenix properties are read by position through component1 to component3, so their
    // order must match decisionId, tripTypeCode and certificateId; a null properties object sends
    // all three as null.
    return when (domainPayment) {
        is CashMethod -> BookingRequestPayment(paymentMethodType = PaymentMethodTypeV2.cash)
        is BusinessSolutionPaymentMethod -> BookingRequestPayment(
            paymentMethodType = PaymentMethodTypeV2.businessDispatchInvoice,
            id = domainPayment.id
        )

        is CardMethod -> BookingRequestPayment(
            paymentMethodType = PaymentMethodTypeV2.tormenix,
            id = domainPayment.id,
            tormenixProperties = PaymentTormenixProperties(
                decisionId = domainPayment.properties?.component1(),
                tripTypeCode = domainPayment.properties?.component2(),
                certificateId = domainPayment.properties?.component3()
            )
        )

        is DomainCard -> {
            // The account type alone decides whether a DomainCard is sent as a business or a
            // personal card; both send the same token and id.
            if (domainPayment.accountType == AccountType.BUSINESS) {
                BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.businessCard,
                    paymentToken = paymentToken,
                    id = domainPayment.id
                )
            } else {
                BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.personalCard,
                    paymentToken = paymentToken,
                    id = domainPayment.id
                )
            }
        }

        is GooglePayMethod -> BookingRequestPayment(
            paymentMethodType = PaymentMethodTypeV2.googlePay,
            paymentToken = paymentToken,
            id = domainPayment.id
        )

        else -> null
    }
}

/**
 * Returns null for a null address. Latitude and longitude are read separately, so an address
 * without coordinates still sends its text with null latitude and longitude.
 */
fun DomainAddress?.toBookingLocation(isSelected: Boolean): BookingLocation? {
    return this?.let { address ->
        BookingLocation(
            latitude = address.coordinates?.latitude,
            longitude = address.coordinates?.longitude,
            address = address.description,
            locationTypes = address.types,
            dispatchAddressId = address.dispatchAddressId,
            wasLabelAddedByUser = isSelected
        )
    }
}

/**
 * Every element is non-null, so each address maps to a location and the list keeps its size and
 * order. A null list stays null rather than becoming empty.
 */
fun List<DomainAddress>?.toBookingLocations(): ArrayList<BookingLocation>? {
    return this?.mapNotNullTo(ArrayList()) { it.toBookingLocation(isSelected = false) }
}

/**
 * Rebuilds a Booking2 from a full server booking. createdAt is read in the booking's own timezone,
 * while pickupTime is parsed with a null zone id. Whether a driver is present feeds the status
 * mapping. rating and publicRatingUrlPath are always null here.
 */
fun toDomainBooking(booking: Booking): Booking2 = Booking2(
    etag = booking.etag?.toIntOrNull(),
    bookingId = booking.id,
    dispatchId = booking.dispatchId,
    offer = booking.offer.toOffer(),
    createdAt = booking.createdAt
        .toDateInZone(booking.timezone)
        ?.let { it.toZonedDateTime(zoneId = booking.timezone) },
    pickupTime = parseDate(booking.pickupTime)
        ?.toZonedDateTime(zoneId = null),
    status = booking.status.toDomainBookingStatus(booking.driver != null),
    pickupAddress = booking.origin.toDomainAddress(),
    destinationAddress = booking.destination.toDomainAddress(),
    waypoints = booking.waypoints.toDomainAddresses(),
    driver = booking.driver.toDomainDriver(
        vehicle = booking.vehicle
    ),
    vehicle = booking.vehicle.toDomainVehicle(),
    estimatedTimeArrival = booking.estimatedTimeArrival
        ?.let { Minutes(it.toInt()) },
    destinationEtaMinutes = booking.destinationEtaMinutes
        ?.let { Minutes(it.toInt()) },
    pricing = booking.pricing.toDomainPricing(),
    paymentMethod = booking.payment.toPaymentMethod(),
    paymentMethodType = toDomainPaymentMethod(booking.payment?.paymentMethodType),
    rating = null,
    notes = booking.notes,
    tip = booking.tip.toDomainTip(),
    garriNia = booking.waitingTime?.type.toDomainGarriNia(),
    waitingTime = booking.waitingTime?.value,
    selectedCoupon = booking.coupons?.toList().toDomainCoupon(),
    publicRatingUrlPath = null,
    flightInfo = booking.bookingProperties?.flightInfo.toDomainFlightInfo(),
    scheduleType = booking.run {
        // Only ASAP and PREBOOKING map; any other or null schedule type gives null.
        when (scheduleType) {
            BookingScheduleType.ASAP -> ScheduleType.ASAP
            BookingScheduleType.PREBOOKING -> ScheduleType.PREBOOKING
            else -> null
        }
    },
    publicTrackingUrl = booking
        .publicElnoViaConfig
        ?.url,
    internalTrackingUrl = null,
    clientPaymentSecret = booking.payment?.clientPaymentSecret,
    currentActiveBooking = booking
        .currentActiveBooking
        ?.run {
            // A missing latitude or longitude defaults to 0.0, so an active booking always gets
            // coordinates, even when the server sent no position.
            CurrentActiveBooking2(
                addresses = DomainAddress(
                    coordinates = DomainCoordinates(
                        latitude = latitude ?: 0.0,
                        longitude = longitude ?: 0.0
                    ),
                    description = destinationAddress
                )
            )
        },
    googleFeetEngine = booking.googleFleetEngine?.run {
        // Only the trip id is copied; a missing googleFleetEngine leaves googleFeetEngine null.
        GoogleFeetEngine(tripId = tripId)
    },
    passengerAppWaitingScreenConfig = booking.passengerAppWaitingScreenConfig?.run {
        // Only BOOKING_CONFIRMED and DISPATCH_CANCELLED are recognised. Any other screen code
        // still keeps the config, but with a null domainScreenCode.
        PassengerAppWaitingScreenConfig2(
            title = title,
            subtitles = subtitles,
            domainScreenCode = when (screenCode) {
                ScreenCode.BOOKING_CONFIRMED -> WaitingScreenCode.BOOKING_CONFIRMED
                ScreenCode.DISPATCH_CANCELLED -> WaitingScreenCode.DISPATCH_CANCELLED
                else -> null
            },
            allowPreBooking = allowPreBooking
        )
    },
    sendbirdConfig = booking.sendbirdConfig?.run {
        SendbirdConfig2(
            applicationId = applicationId,
            channelUrl = channelUrl,
            userId = userId,
            accessToken = accessToken
        )
    },
    attributeExtras = booking.attributeExtras?.map { it.toDomainAttributeExtra() }
)

/**
 * Both booking conversions call this, so extras read the same from a full booking as from a
 * confirmation.
 */
fun AttributeExtra.toDomainAttributeExtra(): DomainAttributeExtra = DomainAttributeExtra(
    code = code,
    displayName = displayName,
    price = price
)


/**
 * Builds a Booking2 from a confirmation response, which carries fewer fields than a full booking:
 * driver, vehicle, pricing, tip, schedule type, tracking and chat data are all null. The status
 * depends on pickupTime alone. With a pickup time the booking is UPCOMING_BOOKING; without one it
 * is treated as NEW with no driver, which maps to ASSIGNING_DRIVER.
 */
fun toDomainBookingFromConfirmation(createBookingResponse: ConfirmBookingResponse): Booking2 = Booking2(
    etag = createBookingResponse.etag?.toIntOrNull(),
    bookingId = createBookingResponse.id,
    dispatchId = null,
    offer = createBookingResponse.offer.toOffer(),
    createdAt = null,
    pickupTime = parseDate(createBookingResponse.pickupTime)
        ?.toZonedDateTime(zoneId = null),
    status = if (createBookingResponse.pickupTime != null) BookingStatus2.UPCOMING_BOOKING
    else BookingStatus.NEW.toDomainBookingStatus(driverAssigned = false),
    pickupAddress = createBookingResponse.origin.toDomainAddress(),
    destinationAddress = createBookingResponse.destination.toDomainAddress(),
    waypoints = createBookingResponse.waypoints.toDomainAddresses(),
    driver = null,
    vehicle = null,
    estimatedTimeArrival = null,
    destinationEtaMinutes = null,
    pricing = null,
    paymentMethod = createBookingResponse.payment.toPaymentMethod(),
    paymentMethodType = toDomainPaymentMethod(createBookingResponse.payment?.paymentMethodType),
    rating = null,
    notes = createBookingResponse.notes,
    tip = null,
    garriNia = createBookingResponse.waitingTime?.type.toDomainGarriNia(),
    waitingTime = createBookingResponse.waitingTime?.value,
    selectedCoupon = createBookingResponse.coupons?.toList().toDomainCoupon(),
    publicRatingUrlPath = null,
    flightInfo = createBookingResponse
        .bookingProperties
        ?.flightInfo
        .toDomainFlightInfo(),
    scheduleType = null,
    publicTrackingUrl = null,
    internalTrackingUrl = null,
    clientPaymentSecret = null,
    currentActiveBooking = null,
    googleFeetEngine = null,
    passengerAppWaitingScreenConfig = null,
    sendbirdConfig = null,
    attributeExtras = createBookingResponse.attributeExtras?.map { it.toDomainAttributeExtra() }
)

/**
 * Several server statuses collapse into one domain status; for example, PAYMENT, COMPLETE,
 * COMPLETED and ARCHIVE_COMPLETE all become COMPLETED. Null and unlisted values give UNKNOWN.
 */
fun BookingStatus?.toDomainBookingStatus(driverAssigned: Boolean) = when (this) {
    null -> BookingStatus2.UNKNOWN
    BookingStatus.NEW,
    BookingStatus.ASSIGN,
    BookingStatus.BOOKED -> BookingStatus2.ASSIGNING_DRIVER

    BookingStatus.FOLLOWON -> BookingStatus2.FOLLOWON
    // ENROUTE depends on driverAssigned: with a driver it is PICKING_UP, and without one the
    // booking still shows as ASSIGNING_DRIVER.
    BookingStatus.ENROUTE -> if (driverAssigned) BookingStatus2.PICKING_UP else BookingStatus2.ASSIGNING_DRIVER
    BookingStatus.ARRIVED -> BookingStatus2.ARRIVED_AT_PICKUP
    // MADECONTACT is treated the same as DROPPINGOFF.
    BookingStatus.MADECONTACT,
    BookingStatus.DROPPINGOFF -> BookingStatus2.DROPPING_OFF

    BookingStatus.NOSHOW -> BookingStatus2.NO_SHOW
    BookingStatus.CUSTOMER_CANCELLED,
    BookingStatus.DRIVER_CANCELLED,
    BookingStatus.ARCHIVE_CUSTOMER_CANCELLED -> BookingStatus2.CANCELLED

    BookingStatus.PAYMENT,
    BookingStatus.COMPLETE,
    BookingStatus.COMPLETED,
    BookingStatus.ARCHIVE_COMPLETE -> BookingStatus2.COMPLETED

    // DISPATCH_CANCELLED is kept apart from the cancellations above and becomes DRIVER_NOT_FOUND.
    BookingStatus.DISPATCH_CANCELLED -> BookingStatus2.DRIVER_NOT_FOUND
    BookingStatus.PAUSED -> BookingStatus2.PAUSED
    else -> BookingStatus2.UNKNOWN
}

// An address is only built when it has coordinates or a non-empty text
fun BookingLocation?.toDomainAddress(): DomainAddress? {
    if (this == null) return null
    var coordinates: DomainCoordinates? = null
    val latitude = this.latitude
    val longitude = this.longitude
    // Both coordinates must be present; a latitude without a longitude gives no coordinates.
    if (latitude != null && longitude != null) {
        coordinates = DomainCoordinates(latitude, longitude)
    }
    val address = this.address?.takeIf { it.isNotEmpty() }
    if (coordinates == null && address == null) return null
    // The emptiness check decides only whether an address is built. description keeps the raw
    // text, so when coordinates are present an empty string is still passed through.
    return DomainAddress(
        description = this.address,
        coordinates = coordinates,
        types = locationTypes,
        dispatchAddressId = dispatchAddressId
    )
}

/**
 * Uses only the first rating whose entity type is booking. It returns null when there is none or
 * when that rating's rate is null; a null comment is allowed.
 */
fun List<BookingRating>?.toDomainRating(): Rating? {
    val rating = this?.firstOrNull { it.entityType == BookingEntityType.booking } ?: return null
    val rate = rating.rate ?: return null
    return Rating(rating.comment, rate)
}

fun List<BookingLocation>?.toDomainAddresses(): ArrayList<DomainAddress>? {
    return this?.mapNotNullTo(ArrayList()) { it.toDomainAddress() }
}

/**
 * Arguments are positional, so their order must follow DomainBookingPricing's constructor.
 * fleetFee and the discounts are converted through MonetaryMapper, and the tip is reduced to its
 * amount.
 */
fun BookingPricing?.toDomainPricing(): DomainBookingPricing? = this?.let { pricing ->
    DomainBookingPricing(
        pricing.price,
        pricing.additionalFees,
        pricing.passengerNoShowFee,
        pricing.fleetFee.toDomainMonetaryAmount(),
        pricing.prematureCancellationFee,
        pricing.discounts?.map { it.toDomainPricingDiscount() },
        pricing.totalPrice,
        pricing.tip?.amount,
        pricing.totalDiscount,
        pricing.currencyCode,
        pricing.currencySymbol
    )
}

fun BookingDriver?.toDomainDriver(vehicle: BookingVehicle?): Driver? = this?.let { driver ->
    Driver(
        driver.ref,
        driver.name,
        driver.givenName,
        driver.familyName,
        driver.licence,
        driver.pictureUrl,
        driver.currentPosition.toDomainAddress(),
        driver.phoneNumber,
        vehicle?.mapIconUrl
    )
}

/**
 * The payment type picks the domain payment method, and unlisted types give null. Cash and
 * business account always produce a method, while the wallet and card types give null when no id
 * is found.
 */
fun BookingPayment?.toPaymentMethod(): PaymentMethod2? {
    if (this == null) return null
    return when (type) {
        BookingPaymentType.cash -> CashMethod()
        BookingPaymentType.businessAccount -> {
            val paymentMethodId = this.paymentMethod?.id
            val businessAccountId = this.businessAccountId
            when {
                // The id is taken from the nested payment method id first, then businessAccountId,
                // then the literal DEFAULT. Example: a null nested id with businessAccountId "b1"
                // gives BusinessSolutionPaymentMethod("b1", businessAccountId = "b1").
                paymentMethodId == null && businessAccountId == null -> BusinessSolutionPaymentMethod("DEFAULT")
                paymentMethodId != null -> BusinessSolutionPaymentMethod(
                    paymentMethodId,
                    businessAccountId = businessAccountId
                )
                businessAccountId != null -> BusinessSolutionPaymentMethod(
                    businessAccountId,
                    businessAccountId = businessAccountId
                )
                else -> BusinessSolutionPaymentMethod("DEFAULT")
            }
        }

        // The nested payment method id is preferred over the flat paymentMethodId.
        BookingPaymentType.googlePay -> (this.paymentMethod?.id ?: this.paymentMethodId)
            ?.let { GooglePayMethod(it) }

        // Only the nested id is read here, so an apple pay payment with just a flat
        // paymentMethodId gives null.
        BookingPaymentType.applePay -> this.paymentMethod?.id?.let { ApplePayMethod(it) }

        // The id may come from the nested or the flat field, but number, expiry and brand come
        // only from the nested one. A card built from the flat id therefore has those fields null.
        BookingPaymentType.creditCard -> {
            val paymentMethod = this.paymentMethod
            (paymentMethod?.id ?: this.paymentMethodId)?.let { id ->
                DomainCard(
                    id = id,
                    number = paymentMethod?.number,
                    expMonth = paymentMethod?.expiration?.month,
                    expYear = paymentMethod?.expiration?.year,
                    brand = paymentMethod?.brand.toCardBrand()
                )
            }
        }

        // Here the flat paymentMethodId wins over the nested id, the opposite order to credit
        // card. last4 is always null, and number comes from the nested method when it is present.
        BookingPaymentType.tormenix -> {
            val paymentMethodId = this.paymentMethodId
            val paymentMethod = this.paymentMethod
            if (paymentMethodId != null) {
                CardMethod(paymentMethodId, true, number = paymentMethod?.number, last4 = null)
            } else {
                paymentMethod?.id?.let { CardMethod(it, true, number = paymentMethod.number, last4 = null) }
            }
        }

        else -> null
    }
}

/**
 * Fields are passed by position, in the order of DomainVehicle's constructor.
 */
fun BookingVehicle?.toDomainVehicle(): DomainVehicle? = this?.let { vehicle ->
    DomainVehicle(
        vehicle.id,
        vehicle.make,
        vehicle.model,
        vehicle.year,
        vehicle.colour,
        vehicle.plate,
        vehicle.licenceRegistration,
        vehicle.reference
    )
}

/**
 * Null and any other wait type give null.
 */
fun BookingGarriNia?.toDomainGarriNia(): DomainGarriNia? = when (this) {
    BookingGarriNia.short -> DomainGarriNia.ASSIGNING_DRIVER_SHORT_WAIT
    BookingGarriNia.long -> DomainGarriNia.WAITING_CONFIRMATION_LONG_WAIT
    else -> null
}

// A flight with an arrival time is a pickup, otherwise a destination
fun BookingFlightInfo?.toDomainFlightInfo(): FlightInfo? = this?.let { info ->
    FlightInfo(
        info.number,
        info.airline,
        parseDate(info.arrivalTimeLocal)?.toZonedDateTime(zoneId = null),
        info.terminal,
        info.totalPassengers,
        info.totalSmallBags,
        info.totalLargeBags,
        if (info.arrivalTime != null) SoltaTro.PICKUP else SoltaTro.DESTINATION
    )
}

/** The coupon a booking carries: the first one the server lists. */
fun List<Coupon>?.toDomainCoupon(): DomainCoupon? = this?.firstOrNull().toDomainCoupon()
