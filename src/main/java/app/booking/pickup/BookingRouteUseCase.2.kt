/*
 * Turns a booking's pickup and destination coordinates into a route line. It asks the offer
 * network data source for a route in the device language and wraps the returned polyline, distance
 * and duration in a CoverageResult.Line. getCurrentBookingRoute reads the in-memory booking state
 * first and passes a placed or unplaced booking into fetchRoute. A missing booking or a missing
 * endpoint gives an ErrorResult instead of a route request.
 */
package app.booking.pickup

import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking
import app.booking.state.BookingState
import app.coverage.CoverageResult
import app.fleet.domain.CurrentFleetsRepository
import error.AppError
import offers.datasource.OfferNetworkDataSource
import java.util.Locale

class BookingRouteUseCase(
    private val currentBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    private val currentFleetsRepository: CurrentFleetsRepository,
    private val routeService: OfferNetworkDataSource
) {

    /** Core function: fetch route from backend given a booking. */
    suspend fun fetchRoute(booking: Booking): CoverageResult {
        // The default locale's language code, such as "en", is sent as both language and
        // targetLanguage.
        val language = Locale.getDefault().language

        // If the pickup, the destination or either one's coordinates is null, the chain falls
        // through to the ErrorResult below and no request is made. Exceptions from the network
        // call are not caught here and reach the caller.
        return booking.pickup?.coordinates
            ?.let { pickup ->
                booking.destination?.coordinates
                    ?.let { destination ->
                        val polylineResp = routeService.fetchRoute(
                            RouteRequest(
                                startLat = pickup.latitude,
                                startLon = pickup.longitude,
                                endLat = destination.latitude,
                                endLon = destination.longitude,
                                language = language,
                                targetLanguage = language
                            )
                        )

                        // The response's duration field becomes durationSeconds, and its raw
                        // polyline is wrapped in Round6Polyline.
                        CoverageResult.Line(
                            polyline = Round6Polyline(polylineResp.polyline),
                            distanceMeters = polylineResp.distanceMeters,
                            durationSeconds = polylineResp.duration
                        )
                    }
            }
            ?: CoverageResult.ErrorResult(
                AppError("Pickup and Destination must both be set")
            )
    }

    /** Fetches the route for the booking currently held in memory. */

    suspend fun getCurrentBookingRoute(): CoverageResult {

        // Placed and NotPlaced both carry a domainBooking and get the same route lookup. The when
        // is used as an expression with no else, so these three cases cover every BookingState.
        return when (val result: BookingState = this.currentBookingUseCase.getCurrentBookingFromMemory()) {
            is BookingState.NotPlaced -> {
                this.fetchRoute(
                    booking = result.domainBooking
                )
            }
            is BookingState.Placed -> {
                this.fetchRoute(
                    booking = result.domainBooking
                )
            }
            is BookingState.NotFound -> {
                // A NotFound state returns this error without any network call.
                CoverageResult.ErrorResult(
                    error = AppError("Failed to get current booking")
                )
            }
        }
    }
}
