package datasource.history.network

import app.booking.domain.Booking2
import app.booking.domain.BookingDriverInfo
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
import app.core.ApiClient
import app.core.NetworkResult
import app.core.toZonedDateTime
import error.AppError
import app.network.toAppError
import app.paging.Page
import app.paging.unquote
import app.result.Result
import app.text2.BookingResult
import app.tipping.toDomainTip
import app.util.DateParsing
import com.belronex.core.data.model.booking.network.AttributeExtra
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingScheduleType
import payment2.PaymentMetadata
import payment2.toDomainPaymentMethod

class HistoryNetworkDataSource(
    private val serviceProvider: ApiClient<HistoryService>
) {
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
                networkResult.data?.let { unsafeNullableList ->
                    BookingResult.Bookings(
                        bookings = unsafeNullableList
                            .filterNot {
                                it.id.isNullOrBlank()
                            }.map { item ->
                                val createdAtDate =
                                    DateParsing.parseDate(item.createdAt)?.toZonedDateTime(item.timezone)
                                val dateTime = DateParsing.parseDate(item.pickupTime)?.toZonedDateTime(null)
                                val currentStatus = item.status.toDomainBookingStatus(item.vehicle != null)
                                val domainAddress = item.origin.toDomainAddress()
                                val domainDestinationAddress = item.destination.toDomainAddress()
                                val domainPricing = item.pricing.toDomainPricing()
                                Booking2(
                                    bookingId = item.bookingId,
                                    createdAtDate = createdAtDate,
                                    scheduledDate = dateTime,
                                    status = currentStatus,
                                    waitingTimeType = item.waitingTime?.type.toDomainGarriNia(),
                                    waitingTimeInMinutes = item.waitingTime?.value,
                                    ratingOverall = item.ratings.toDomainRating(),
                                    origin = domainAddress,
                                    destination = domainDestinationAddress,
                                    pricing = domainPricing,
                                    vehicleType = item.vehicle.toDomainVehicle(),
                                    waypoints = item.waypoints.toDomainAddresses(),
                                    scheduleType = when (item.scheduleType) {
                                        BookingScheduleType.ASAP -> BookingDriverInfo.ASAP
                                        BookingScheduleType.PREBOOKING -> BookingDriverInfo.PREBOOKING
                                        else -> null
                                    },
                                    paymentMethodType = item.payment?.paymentMethodTypeV2.toDomainPaymentMethod(),
                                    requiresPaymentAuthorization = item.requiresPaymentAuthorization
                                )
                            },
                        // The end is reached unless the "link" header announces a next page
                        hasReachedEnd = networkResult.headers?.let { headers ->
                            val pages = (headers["link"]?.split(", ") ?: emptyList()).mapNotNull { pagination ->
                                var url: String? = null
                                var perPage: String? = null
                                var rel: String? = null
                                for (section in pagination.split("; ")) {
                                    when {
                                        section.startsWith('<') && section.endsWith('>') -> url = section
                                        section.startsWith("per_page") -> perPage = section.split('=').getOrNull(1).unquote()
                                        section.startsWith("") -> rel = section.split('=').getOrNull(1).unquote()?.let {
                                            when {
                                                it.equals("next", ignoreCase = true) -> "next"
                                                it.equals("last", ignoreCase = true) || it.equals("last", ignoreCase = true) -> "last"
                                                else -> it
                                            }
                                        }
                                    }
                                }
                                if (url?.isNotEmpty() == true && perPage?.isNotEmpty() == true && rel?.isNotEmpty() == true) {
                                    Page(
                                        url = url,
                                        perPage = perPage,
                                        rel = rel
                                    )
                                } else {
                                    null
                                }
                            }
                            pages.find { it.rel == "next" } == null
                        } ?: true
                    )
                } ?: run {
                    BookingResult.Error(
                        error = AppError(
                            message = "network error - unexpected null response body"
                        ),
                    )
                }
            }
            is NetworkResult.Failure -> BookingResult.Error(
                error = networkResult.error.toAppError(),
            )
            else -> BookingResult.Error(
                error = AppError(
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
                networkResult.data?.let {
                    Result.SuccessResult(
                        data = Booking2(
                            bookingId = it.bookingId,
                            dispatchId = it.dispatchId,
                            createdAtDate = DateParsing.parseDate(it.createdAt)?.toZonedDateTime(it.timezone),
                            scheduledDate = DateParsing.parseDate(it.pickupTime)?.toZonedDateTime(null),
                            status = it.status.toDomainBookingStatus(it.vehicle != null),
                            origin = it.origin.toDomainAddress(),
                            destination = it.destination.toDomainAddress(),
                            pricing = it.pricing.toDomainPricing(),
                            paymentMethod = it.payment.toPaymentMethod(),
                            paymentMethodType = it.payment?.paymentMethodType?.toDomainPaymentMethod(),
                            paymentMetadata = it.payment?.takeIf { payment ->
                                when (payment.type) {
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
                            vehicleType = it.vehicle?.let { vehicle ->
                                DomainVehicle(
                                    id = vehicle.id,
                                    make = vehicle.make,
                                    model = vehicle.model,
                                    year = vehicle.year,
                                    color = vehicle.color,
                                    plate = vehicle.plate,
                                    registration = vehicle.registration,
                                    ref = vehicle.ref,
                                )
                            },
                            tip = it.pricing?.tip.toDomainTip(),
                            driver = it.driver?.let { driver ->
                                Driver(
                                    id = driver.ref,
                                    firstName = driver.firstName
                                )
                            },
                            ratingOverall = it.ratings.toDomainRating(),
                            waypoints = it.waypoints.toDomainAddresses(),
                            requiresPaymentAuthorization = it.payment?.requiresPaymentAuthorization,
                            clientPaymentSecret = it.payment?.clientPaymentSecret,
                            attributeExtras = it.attributeExtras?.map(AttributeExtra::toDomainAttributeExtra)
                        )
                    )
                } ?: run {
                    Result.ErrorResult(
                        error = AppError(
                            message = "network response error - invalid null response body"
                        ),
                    )
                }
            }
            is NetworkResult.Failure -> Result.ErrorResult(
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
