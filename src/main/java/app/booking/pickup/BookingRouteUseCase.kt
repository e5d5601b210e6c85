/*
 * Fetches standard-rider fleet offers for a booking's route and reports them as a CoverageResult.
 * getCurrentBookingRoute reads the in-memory booking state and passes its booking to fetchRoute.
 * fetchRoute needs both pickup and destination coordinates, gathers the optional booking details,
 * calls OfferNetworkDataSource.fetchFleets and maps the reply with toCoverageResult. A successful
 * reply is also handed to CurrentFleetsRepository.fetchFleetsFor before the result is returned.
 */
package app.booking.pickup

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.booking.domain.RiderType
import app.booking.state.BookingState
import app.coverage.CoverageResult
import app.fleet.domain.CurrentFleetsRepository
import app.parcel.getBusinessAccountId
import app.parcel.isBusinessAccount
import app.result.Result
import error.AppError
import offers.datasource.OfferNetworkDataSource
import java.util.Locale

class BookingRouteUseCase(
    private val currentBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    private val currentFleetsRepository: CurrentFleetsRepository,
    private val routeService: OfferNetworkDataSource,
) {
    suspend fun fetchRoute(
        booking: Booking2?
    ): CoverageResult {
        // Language code of the device's default locale, for example "en" for English.
        val language = Locale.getDefault().language
        val pickup = booking?.pickupAddress?.coordinates
        val destination = booking?.destinationAddress?.coordinates

        // The nested lets reach the network call only when both coordinates are present; a null
        // booking, pickup or destination falls through to the error result below.
        pickup?.let {
            destination?.let { destLocation ->
                val businessAccountId = booking?.paymentMethod?.let {
                    if (it.isBusinessAccount()) {
                        booking.paymentMethod?.getBusinessAccountId()
                    } else null
                }
                val dispatchPickupAddressId = booking?.pickupAddress?.dispatchAddressId
                val dispatchDestinationAddressId = booking?.destinationAddress?.dispatchAddressId
                val initialRiderTypeId = booking?.paymentMethodType?.name
                val initialPaymentMethodId = booking?.paymentMethod?.id
                // Local pickup time to the second, with no fraction or zone; null when the booking
                // has no pickup time.
                val orderPickupTime =
                    booking?.pickupTime?.toLocalDateTime()?.format(
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
                    )
                val result = routeService.fetchFleets(
                    riderType = RiderType.STANDARD,
                    pickupAddress = it,
                    destinationAddress = destLocation,
                    businessAccountId = businessAccountId,
                    dispatchPickupAddressId = dispatchPickupAddressId,
                    dispatchDestinationAddressId = dispatchDestinationAddressId,
                    language = language,
                    initialRiderTypeId = initialRiderTypeId,
                    initialPaymentMethodId = initialPaymentMethodId,
                    orderPickupTime = orderPickupTime,
                )

                // Only successful replies are passed to the fleets repository; errors are just
                // mapped and returned.
                if (result is Result.Success) {
                    currentFleetsRepository.fetchFleetsFor(result.data)
                }
                return result.toCoverageResult()
            }
        }
        return CoverageResult.ErrorResult(
            AppError(message = "Pickup and Destination must both be set")
        )
    }

    suspend fun getCurrentBookingRoute(): CoverageResult {
        // Only the NotPlaced and Placed states carry a booking; any other state yields null, which
        // fetchRoute turns into the error result.
        val booking = when(val bookingState = currentBookingUseCase.getCurrentBookingFromMemory()){
            is BookingState.NotPlaced -> bookingState.domainBooking
            is BookingState.Placed -> bookingState.domainBooking
            else -> null
        }
        return fetchRoute(
            booking = booking
        )
    }
}
