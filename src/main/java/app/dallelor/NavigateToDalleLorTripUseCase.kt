/*
 * Decides, at most once per instance, whether to open the DalleLor trip screen for the first
 * booking from bookingRepository.resolve(0). It needs the post-trip tips flag, a completed first
 * booking, history details with a zero tip, a pickup time under 24 hours ago and an id different
 * from the stored denied one before calling the navigator.
 */
package app.dallelor

import app.booking.domain.BookingStatus2
import app.booking.domain.isCompleted
import app.configuration.ConfigurationRepository
import app.di.modules.DalleLorTripNavigator
import app.result.Result
import app.text2.BookingResult
import custom.fields.store.CustomFieldsStore
import history.details.FetchHistoryDetailsUseCaseImpl
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicBoolean
import queue.IntMinHeap

class NavigateToDalleLorTripUseCase(
    private val bookingRepository: IntMinHeap,
    private val tripRepository: FetchHistoryDetailsUseCaseImpl,
    private val tipNavigator: DalleLorTripNavigator,
    private val preferences: CustomFieldsStore,
    private val featureFlags: ConfigurationRepository
) {

    /**
     * The flag is set after the feature flag check. A disabled flag leaves the single run unused,
     * but any later early return still uses it up.
     */
    private val navigationInFlight = AtomicBoolean(false)

    suspend fun gotoDalleLorTripIfNeeded() {

        // Only continue when tip post trip is enabled
        if(!featureFlags.isPostTripTipsEnabled()){
            return
        }
        // Guard: the check runs at most once, the flag is never reset
        if (navigationInFlight.getAndSet(true)) return
        //Step 1 - get the booking
        val bookingResult = bookingRepository.resolve(0)
        if(bookingResult !is BookingResult.Bookings){
            return
        }
        // Returns when the booking list is empty. This is why the `!!` on the id below cannot hit
        // a missing first booking.
        bookingResult.bookings.firstOrNull()?:return
        if ((bookingResult.bookings.firstOrNull())?.status != BookingStatus2.COMPLETED) {
            return
        }

        val bookingId = bookingResult.bookings.firstOrNull()?.id!!

        // Step 2: Proceed if booking exists and is completed
        val tripResult = tripRepository.fetchBookingHistoryDetails(bookingId)

        if (tripResult is Result.SuccessResult) {
            val trip = tripResult.data
            val amountAsType = trip.tip?.monetaryAmount

            // Any outcome other than SuccessResult, including a failed read, gives null. Null
            // matches no trip id, so navigation is not blocked.
            val lastTippedBookingId =
                (preferences.getString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", null) as? Result.SuccessResult<String?>)?.data

            // A null tip, null amount or any nonzero amount skips navigation. An amount of "0.00"
            // converts to 0.0 and passes.
            if (trip.isCompleted()
                && amountAsType != null
                && amountAsType.amountAsType != null
                && amountAsType.amountAsType!!.toDouble() == 0.0
            ) {
                // Only navigate when the trip time is less than 24 hours ago
                val tripEndTime = trip.pickupTime ?: return

                // toHours truncates, so 23h59m counts as 23 and navigates, while exactly 24h does
                // not. A pickup time in the future gives a negative duration, which is also below
                // 24.
                if (Duration.between(
                        tripEndTime, ZonedDateTime.now()
                            .withZoneSameInstant(tripEndTime.zone) // Current time in the trip's zone
                    ).toHours() < 24 && trip.id != lastTippedBookingId
                ) {
                    tipNavigator.navigateToDalleLorTrip(trip.id)
                }
            }
        }
    }
}
