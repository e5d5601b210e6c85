/*
 * Drives a pending-ride screen by giving the base view model a two-second poll interval and
 * answering each requestBookingDetails call. A completed or trackable booking routes to a
 * navigator callback. Otherwise a ride-status lookup runs on an IO coroutine. Its result calls
 * rideTracker on a short driver-assignment wait, or after more than two failed polls since the
 * last success. retryCount is shared between the polling call and those coroutines.
 */
package app.elnovia.pending

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.cancel.CancelBookingUseCase
import app.booking.domain.DomainGarriNia
import app.booking.domain.isCompleted
import app.booking.domain.isTrackable
import app.configuration.ConfigurationRepository
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.error.ErrorHandler
import app.favourites.CurrencyAmountFormatter
import app.result.Result
import app.elnovia.BaseElnoViaViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import garrinia.GetBookingGarriNiaUseCaseImpl

class PendingElnoViaViewModel internal constructor(
    application: Application,
    detailsFetcher: FetchAndUpdateCurrentBookingAsyncUseCase,
    currentBookingLookup: CurrentBookingLookup,
    cancelBookingUseCase: CancelBookingUseCase,
    errorHandler: ErrorHandler,
    currencyAmountFormatter: CurrencyAmountFormatter,
    sessionHandler: suspend (String) -> Unit,
    languageSelectionReference: suspend () -> Unit,
    statFunction: suspend () -> Unit,
    private val rideStatusUseCase: GetBookingGarriNiaUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    private val rideTracker: () -> Unit,
    private val bookingNotesNavigator: () -> Unit,
    private val currentBookingNavigator: () -> Unit
) : BaseElnoViaViewModel(
    application,
    detailsFetcher,
    currentBookingLookup,
    cancelBookingUseCase,
    errorHandler,
    currencyAmountFormatter,
    sessionHandler,
    languageSelectionReference,
    statFunction,
    configurationRepository
) {

    /**
     * Counts the polls since the last successful status lookup, and is written both here and from
     * the IO coroutines.
     */
    private var retryCount = 0

    private val pollIntervalMillis2 = 2000L
    override fun getPollIntervalMillis(): Long = pollIntervalMillis2

    /**
     * Checks run in order, so a booking that is both completed and trackable goes to
     * bookingNotesNavigator. The navigators return Unit, which is non-null, so the elvis chain
     * stops at the first match. Only a null booking, or one neither completed nor trackable,
     * starts a lookup.
     */
    override suspend fun requestBookingDetails() {
        booking?.takeIf { it.isCompleted() }?.let {
            bookingNotesNavigator()
        } ?: booking?.takeIf { it.isTrackable() }?.let {
            currentBookingNavigator()
        } ?: run {
            // Counted before the launch and reset by a successful lookup, so it sums the polls
            // since the last success.
            retryCount += 1
            viewModelScope.launch(Dispatchers.IO) {
                when (val garriNia = rideStatusUseCase.getGarriNia()) {
                    is Result.SuccessResult -> {
                        retryCount = 0
                        // Only a short wait (dispatch assigning the driver) leads to rideTracker; a
                        // wait for confirmation does nothing and polling goes on.
                        when (garriNia.data) {
                            DomainGarriNia.ASSIGNING_DRIVER_SHORT_WAIT -> rideTracker()
                            else -> {}
                        }
                    }

                    is Result.ErrorResult -> {
                        // Falls back to tracking after repeated failures
                        if (retryCount > 2) {
                            // Example: after three failed polls since the last success, retryCount
                            // is 3, so the third failure calls rideTracker. Every later failure
                            // calls it again until a success resets the count.
                            rideTracker()
                        }
                    }
                }
            }
        }
    }

}
