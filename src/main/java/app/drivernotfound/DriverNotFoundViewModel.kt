/*
 * Drives the screen shown after a dispatch is cancelled. screenState starts from the data-class
 * defaults, and init swaps in the resource title and subtitles. onBookingLoaded then replaces them
 * from the booking's waiting screen config only for DISPATCH_CANCELLED. The actionableText
 * reschedule action runs the date picker, bounded by the maximum booking date, and then the time
 * picker. It writes the chosen pickup time into the current booking repository and finally calls
 * navigator.
 */
package app.drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.cancel.CancelBookingUseCase
import app.booking.current.CurrentBookingHolder
import app.booking.domain.WaitingScreenCode
import app.configuration.ConfigurationRepository
import app.coupon.cell.ActionableTextModel
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.favourites.CurrencyAmountFormatter
import app.resources.resolveString
import app.result.Result
import app.elnovia.BaseElnoViaViewModel
import booking3.GetMaxBookingDateUseCase
import app.error.ErrorHandler
import app.navigation6.DateTimePicker
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriverNotFoundViewModel(
    application: Application,
    private val bookingUpdater: CurrentBookingHolder,
    private val maxDateProvider: GetMaxBookingDateUseCase,
    private val datePicker: DateTimePicker,
    private val timePicker: DateTimePicker,
    errorHandler: ErrorHandler,
    dispatchQ: suspend () -> Unit,
    dispatchT: suspend () -> Unit,
    fetchAndUpdate: FetchAndUpdateCurrentBookingAsyncUseCase,
    currentBookingLookup: CurrentBookingLookup,
    cancelBookingUseCase: CancelBookingUseCase,
    onSelectAction: suspend (String) -> Unit,
    currencyAmountFormatter: CurrencyAmountFormatter,
    private val navigator: () -> Unit,
    configurationRepository: ConfigurationRepository,
) : BaseElnoViaViewModel(
    application = application,
    fetchAndUpdateCurrentBookingAsyncUseCase = fetchAndUpdate,
    bookingRepository = currentBookingLookup,
    cancelBookingUseCase = cancelBookingUseCase,
    errorHandler = errorHandler,
    priceFormatter = currencyAmountFormatter,
    bookingIdHandler = { payload -> onSelectAction(payload) },
    onDismiss = dispatchQ, detailsFetcher = dispatchT, configurationRepository = configurationRepository
) {

    // This holds exactly two entries, matching the two-subtitle rule that onBookingLoaded applies
    // to server subtitles.
    private val defaultSubtitles = listOf(
        this.resolveString(R.string.DispatchCancelled_ActionRequired),
        this.resolveString(R.string.DispatchCancelled_RescheduleOrDisrupt)

    )
    private val defaultTitle = this.resolveString(R.string.DispatchCancelled_MediumTitle)

    // This holds the last picked value and seeds both pickers, starting as null. A successful date
    // pick overwrites it even if the later time pick fails.
    private var selectedDateTime: ZonedDateTime? = null

    /**
     * Single source of truth for this screen.
     * Changed only through [update]; default texts come from string resources.
     */
    val screenState = MutableStateFlow(
        DriverNotFoundScreenState()
    )


    // The action is always enabled, and every click starts a new reschedule flow.
    val actionableText = MutableLiveData<ActionableTextModel>().also {
        it.value = ActionableTextModel(
            text = this.resolveString(R.string.TRSActionReschedule),
            onClick = { requestRescheduleBooking() },
            enabled = true
        )
    }

    init {
        // Apply the default title and subtitles, keeping the current allowPreBooking
        screenState.update {
            it.copy(
                title = this.resolveString(R.string.DispatchCancelled_MediumTitle),
                subtitles = defaultSubtitles
            )
        }
    }

    private fun requestRescheduleBooking() {
        viewModelScope.launch(Dispatchers.Main) {
            // Any non-success result from the use case becomes null, and that null is passed to
            // the date picker as the maximum date.
            val maxDate = withContext(Dispatchers.IO) {
                maxDateProvider.getMaxDate()
                    .takeIf { it is Result.SuccessResult }
                    ?.let { it as Result.SuccessResult }
                    ?.data
            }

            val dateResult = datePicker.pickDate(
                selectedDateTime,
                maxDate
            )

            if (dateResult is Result.SuccessResult) {
                selectedDateTime = dateResult.data

                // The time pick runs in its own coroutine, launched only after the picked date has
                // been stored.
                viewModelScope.launch(Dispatchers.Main) {
                    val timeResult = timePicker.pickTime(selectedDateTime)

                    if (timeResult is Result.SuccessResult) {
                        selectedDateTime = timeResult.data
                        // When no booking is loaded, the repository is not updated, but navigator
                        // is still called.
                        booking?.let {
                            bookingUpdater.currentBookingRepository.updateBooking(it.copy(pickupTime = selectedDateTime))
                        }
                        navigator()
                    }
                }
            }
        }
    }

    /**
     * Applies screen state ONLY when domainScreenCode == DISPATCH_CANCELLED.
     * Uses fallback rules: title fallback to defaultTitle; subtitles fallback to defaultSubtitles;
     * allowPreBooking fallback to true.
     */
    override fun onBookingLoaded() {
        // Polling is cancelled before any check, so it stops even when the config is missing or
        // the code differs.
        cancelPolling()
        // A missing booking or config returns early and leaves the state set in init unchanged.
        val b = booking ?: return
        val domainScreen = b.passengerAppWaitingScreenConfig ?: return

        if (domainScreen.domainScreenCode != WaitingScreenCode.DISPATCH_CANCELLED) return

        // Null subtitles, or a list of one or three entries, fall back to defaultSubtitles. Only a
        // list of exactly two is used.
        val nextSubtitles: List<String> =
            domainScreen.subtitles
                ?.takeIf { it.size == 2 }
                ?: defaultSubtitles

        screenState.update {
            it.copy(
                title = domainScreen.title ?: defaultTitle,
                subtitles = nextSubtitles,
                allowPreBooking = domainScreen.allowPreBooking ?: true
            )
        }
    }
}
