/*
 * Fetches delivery-rider fleet offers for a booking's route as a CoverageResult. fetchFleets reads
 * the in-memory booking state and passes its booking to fetchFleetInfo. fetchFleetInfo requires
 * both pickup and destination coordinates, collects the optional booking details and maps the
 * OfferNetworkDataSource reply with toCoverageResult. Unlike BookingRouteUseCase, it stores
 * nothing on success.
 */
package app.booking.pickup

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.RiderType
import app.booking.state.BookingState
import app.coverage.CoverageResult
import app.parcel.getBusinessAccountId
import app.parcel.isBusinessAccount
import error.AppError
import offers.datasource.OfferNetworkDataSource
import java.util.Locale

class FetchDeliveryFleetsUseCase(
    private val fleetApi: FetchCurrentInMemoryBookingUseCase,
    private val fleetRepository: OfferNetworkDataSource,
) {
    suspend fun fetchFleetInfo(booking: Booking2?): CoverageResult {
        val pickupAddress = booking?.pickupAddress?.coordinates
        val destinationAddress = booking?.destinationAddress?.coordinates

        // Both coordinates must be non-null to reach the request; otherwise control falls through
        // to the error result.
        pickupAddress?.let {
            destinationAddress?.let { destination ->
                val language = Locale.getDefault().language
                val dispatchPickupAddressId = booking?.pickupAddress?.dispatchAddressId
                val dispatchDestinationAddressId = booking?.destinationAddress?.dispatchAddressId
                // Only a business-account payment method contributes an id; other methods and a
                // missing method give null.
                val businessAccountId = booking?.paymentMethod?.let {
                    if (it.isBusinessAccount()) {
                        booking.paymentMethod?.getBusinessAccountId()
                    } else null
                }
                val initialRiderTypeId = booking?.paymentMethodType?.name
                val initialPaymentMethodId = booking?.paymentMethod?.id
                // Local pickup time to the second, with no zone; null when the booking has no
                // pickup time.
                val orderPickupTime =
                    booking?.pickupTime?.toLocalDateTime()?.format(
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                    )

                // The reply goes straight through toCoverageResult, so the no-coverage and
                // no-offers codes come back as their own result types.
                return fleetRepository.fetchFleets(
                    riderType = RiderType.DELIVERY,
                    pickupAddress = it,
                    destinationAddress = destination,
                    businessAccountId = businessAccountId,
                    dispatchPickupAddressId = dispatchPickupAddressId,
                    dispatchDestinationAddressId = dispatchDestinationAddressId,
                    language = language,
                    initialRiderTypeId = initialRiderTypeId,
                    initialPaymentMethodId = initialPaymentMethodId,
                    orderPickupTime = orderPickupTime,
                ).toCoverageResult()
            }
        }
        return CoverageResult.ErrorResult(error = AppError(message = "Pickup and Destination must both be set"))
    }


    suspend fun fetchFleets(): CoverageResult {
        // Only the NotPlaced and Placed states supply a booking; other states give null and so
        // lead to the missing-address error.
        val booking = when(val bookingState = fleetApi.getCurrentBookingFromMemory()){
            is BookingState.NotPlaced -> bookingState.domainBooking
            is BookingState.Placed -> bookingState.domainBooking
            else -> null
        }
        return fetchFleetInfo(booking)
    }
}
