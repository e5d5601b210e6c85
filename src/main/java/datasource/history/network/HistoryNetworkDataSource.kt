/*
 * Turns the booking-history endpoints into domain results. fetchHistory builds a page of Booking2
 * items and a last-page flag. fetchHistoryDetails builds one more fully populated Booking2. Each
 * method runs its request through serviceProvider.call and branches on the NetworkResult. A
 * success with a body is mapped field by field. A success with a null body and an Error both
 * become error results, and any other result kind becomes a generic "network error". The list
 * method reads paging from the response's link header, so isLastPage tells the caller whether
 * another page exists.
 */
package datasource.history.network

import app.booking.domain.Booking2
import app.booking.domain.ScheduleType
import app.booking.domain.Driver
import app.booking.domain.DomainVehicle
import app.booking.factory.toDomainAddress
import app.booking.factory.toDomainAddresses
import app.booking.factory.toDomainAttributeExtra
import app.booking.factory.toDomainBookingStatus
import app.booking.factory.toDomainPricing
import app.booking.factory.toDomainRating
import app.booking.factory.toDomainVehicle
import app.booking.factory.toDomainGarriNia
import app.booking.factory.toPaymentMethod
import app.booking.factory.toOffer
import app.core.ApiClient
import app.core.NetworkResult
import app.core.toZonedDateTime
import error.AppError
import app.network.toAppError
import app.paging.Page
import app.paging.PaginationUtils
import app.result.Result
import app.text2.BookingResult
import app.tipping.toDomainTip
import dates.parseDate
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.data.model.booking.network.AttributeExtra
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingScheduleType
import payment2.PaymentMetadata
import payment2.toDomainPaymentMethod

/**
 * Keeps no state beyond the injected ApiClient, and both methods reach HistoryService only through
 * serviceProvider.call, whose NetworkResult they translate.
 */
class HistoryNetworkDataSource(
    private val serviceProvider: ApiClient<HistoryService>
) {
    /**
     * Returns either BookingResult.Bookings or BookingResult.Error, never throwing for a failed
     * request; the nullable filter, sort and completedAtStart are handed to the service unchanged.
     */
    suspend fun fetchHistory(
        page: Int,
        filter: List<String>?,
        maxPerPage: Int,
        sort: String?,
        completedAtStart: String?,
        lang: String
    ): BookingResult {
        return when (
            val networkResult = serviceProvider.call {
                serviceProvider.service.getHistory(page, filter, maxPerPage, sort, completedAtStart, lang)
            }
        ) {
            is NetworkResult.Success -> {
                // A null body is not read as an empty list: it falls through to the run block
                // below and becomes an error, while an empty list yields zero bookings.
                networkResult.data?.let { unsafeNullableList ->
                    BookingResult.Bookings(
                        bookings = unsafeNullableList
                            .filterNot {
                                // Items whose id is null, empty or whitespace are dropped before
                                // mapping, e.g. an id of "  " is skipped, even though the mapped
                                // Booking2 is keyed by bookingId.
                                it.id.isNullOrBlank()
                            }.mapTo(ArrayList()) { item ->
                                val createdAtDate =
                                    parseDate(item.createdAt)?.toZonedDateTime(item.timezone)
                                // Pickup time is converted with a null timezone, unlike createdAt,
                                // which uses the item's own timezone; when parseDate yields null
                                // the safe call leaves the field null instead of failing the page.
                                val dateTime = parseDate(item.pickupTime)?.toZonedDateTime(null)
                                // The status mapping is told whether a vehicle is assigned, so it
                                // can take that into account.
                                val currentStatus = item.status.toDomainBookingStatus(item.vehicle != null)
                                val domainAddress = item.origin.toDomainAddress()
                                val domainDestinationAddress = item.destination.toDomainAddress()
                                // Pricing is converted once and reused for both pricing and
                                // priceQuote; the quote exists only when the converted pricing has
                                // a fare, and then takes the pricing's currency code.
                                val domainPricing = item.pricing.toDomainPricing()
                                Booking2(
                                    bookingId = item.bookingId,
                                    createdAt = createdAtDate,
                                    pickupTime = dateTime,
                                    status = currentStatus,
                                    garriNia = item.waitingTime?.type.toDomainGarriNia(),
                                    waitingTime = item.waitingTime?.value,
                                    rating = item.ratings.toDomainRating(),
                                    pickupAddress = domainAddress,
                                    destinationAddress = domainDestinationAddress,
                                    pricing = domainPricing,
                                    // The price quoted for the ride, which a prebooking's payment authorisation asks for.
                                    priceQuote = domainPricing?.fare?.let { DomainMonetaryAmount(currencyAmount = it, currencyCode = domainPricing.currencyCode) },
                                    vehicle = item.vehicle.toDomainVehicle(),
                                    waypoints = item.waypoints.toDomainAddresses(),
                                    scheduleType = when (item.scheduleType) {
                                        // Only ASAP and PREBOOKING are mapped; any other schedule
                                        // type, null included, falls to else and leaves
                                        // scheduleType null.
                                        BookingScheduleType.ASAP -> ScheduleType.ASAP
                                        BookingScheduleType.PREBOOKING -> ScheduleType.PREBOOKING
                                        else -> null
                                    },
                                    paymentMethodType = toDomainPaymentMethod(item.payment?.paymentMethodTypeV2),
                                    requiresPaymentAuthorization = item.requiresPaymentAuthorization
                                )
                            },
                        // The end is reached unless the "link" header announces a next page
                        isLastPage = networkResult.headers?.let { headers ->
                            val pages = (headers["link"]?.split(", ") ?: emptyList()).mapNotNull { pagination ->
                                var url: String? = null
                                // perPage and rel stay null until a matching section sets them; an
                                // entry missing any of url, perPage or rel is discarded below.
                                var perPage: String? = null
                                var rel: String? = null
                                // Each comma-separated link entry is split on "; ", e.g.
                                // <...page=3>; per_page="20"; rel="next" gives a url section, a
                                // per_page section and a rel section.
                                for (section in pagination.split("; ")) {
                                    when {
                                        // The url keeps its angle brackets and is stored in Page
                                        // exactly as found.
                                        section.startsWith('<') && section.endsWith('>') -> url = section
                                        // The value after '=' is unquoted; a section without '='
                                        // gives null through getOrNull(1), which later voids the
                                        // entry.
                                        section.startsWith("per_page") -> perPage = PaginationUtils.unquote(section.split('=').getOrNull(1))
                                        // Any section not taken by the two branches above is read
                                        // as the rel value, since when stops at its first matching
                                        // branch.
                                        section.startsWith("") -> rel = PaginationUtils.unquote(section.split('=').getOrNull(1))?.let {
                                            when {
                                                // "next" is normalised to lowercase, so the exact
                                                // comparison with "next" further down also matches
                                                // "Next" or "NEXT"; other values keep their case.
                                                it.equals("next", ignoreCase = true) -> "next"
                                                it.equals("last", ignoreCase = true) || it.equals("last", ignoreCase = true) -> "last"
                                                else -> it
                                            }
                                        }
                                    }
                                }
                                // All three parts must be non-empty for an entry to count, e.g. a
                                // next link without per_page yields null, is dropped by
                                // mapNotNull, and the page then looks like the last one.
                                if (url?.isNotEmpty() == true && perPage?.isNotEmpty() == true && rel?.isNotEmpty() == true) {
                                    Page(
                                        pageLink = url,
                                        perPage = perPage,
                                        rel = rel
                                    )
                                } else {
                                    null
                                }
                            }
                            // isLastPage is true when no parsed entry has rel "next"; a missing
                            // link header gives an empty list and so true, and null headers give
                            // true through the elvis.
                            pages.find { it.rel == "next" } == null
                        } ?: true
                    )
                } ?: run {
                    BookingResult.Error(
                        errors = AppError(
                            message = "network error - unexpected null response body"
                        ),
                    )
                }
            }
            is NetworkResult.Error -> BookingResult.Error(
                errors = networkResult.error.toAppError(),
            )
            else -> BookingResult.Error(
                errors = AppError(
                    message = "network error"
                ),
            )
        }
    }

    suspend fun fetchHistoryDetails(bookingId: String, lang: String): Result<Booking2> {
        return when (
            val networkResult = serviceProvider.call {
                serviceProvider.service.getHistoryDetails(bookingId, lang)
            }
        ) {
            is NetworkResult.Success -> {
                // The booking is returned whenever the body is present, since no id check is made
                // here; a null body becomes the ErrorResult below.
                networkResult.data?.let {
                    // Unlike the list mapping, paymentMethodType comes from
                    // payment.paymentMethodType rather than paymentMethodTypeV2, and
                    // requiresPaymentAuthorization is read from the payment object rather than the
                    // item.
                    Result.SuccessResult(
                        data = Booking2(
                            bookingId = it.bookingId,
                            dispatchId = it.dispatchId,
                            createdAt = parseDate(it.createdAt)?.toZonedDateTime(it.timezone),
                            pickupTime = parseDate(it.pickupTime)?.toZonedDateTime(null),
                            status = it.status.toDomainBookingStatus(it.vehicle != null),
                            pickupAddress = it.origin.toDomainAddress(),
                            destinationAddress = it.destination.toDomainAddress(),
                            pricing = it.pricing.toDomainPricing(),
                            paymentMethod = it.payment.toPaymentMethod(),
                            paymentMethodType = toDomainPaymentMethod(it.payment?.paymentMethodType),
                            paymentMetadata = it.payment?.takeIf { payment ->
                                when (payment.type) {
                                    // Metadata is built only for a payment whose type is known and
                                    // is not PENDING or CALLBACK, and then only if it has a
                                    // pre-authorisation amount or a bank statement descriptor;
                                    // e.g. a CALLBACK payment with both set still gives null
                                    // metadata.
                                    null, BookingPaymentType.PENDING, BookingPaymentType.CALLBACK -> false
                                    else -> true
                                }
                            }?.takeIf { payment ->
                                payment.preAuthorizationAmount != null || payment.bankStatementDescriptor != null
                            }?.let {
                                PaymentMetadata(
                                    preAuthorizationAmount = it.preAuthorizationAmount,
                                    bankStatementDescriptor = it.bankStatementDescriptor,
                                )
                            },
                            vehicle = it.vehicle?.let { vehicle ->
                                DomainVehicle(
                                    id = vehicle.id,
                                    make = vehicle.make,
                                    model = vehicle.model,
                                    year = vehicle.year,
                                    colour = vehicle.color,
                                    plate = vehicle.plate,
                                    licenceRegistration = vehicle.registration,
                                    reference = vehicle.ref,
                                )
                            },
                            tip = it.pricing?.tip.toDomainTip(),
                            driver = it.driver?.let { driver ->
                                Driver(
                                    id = driver.ref,
                                    // The details show the driver by name; the history gives the first name.
                                    name = driver.firstName,
                                    firstName = driver.firstName
                                )
                            },
                            rating = it.ratings.toDomainRating(),
                            waypoints = it.waypoints.toDomainAddresses(),
                            requiresPaymentAuthorization = it.payment?.requiresPaymentAuthorization,
                            clientPaymentSecret = it.payment?.clientPaymentSecret,
                            attributeExtras = it.attributeExtras?.map(AttributeExtra::toDomainAttributeExtra),
                            offer = it.offer.toOffer(),
                        )
                    )
                } ?: run {
                    // As in the list call, a success without a body is reported as an error, here
                    // with its own message.
                    Result.ErrorResult(
                        error = AppError(
                            message = "network response error - invalid null response body"
                        ),
                    )
                }
            }
            is NetworkResult.Error -> Result.ErrorResult(
                error = networkResult.error.toAppError(),
            )
            else -> Result.ErrorResult(
                error = AppError(
                    message = "network error"
                ),
            )
        }
    }
}
