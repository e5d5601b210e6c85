package app.navigation.history

import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import activitytracking.ActivityContextHolder
import app.booking.current.CurrentBookingHolder
import app.booking.domain.Booking2
import app.booking.domain.hasPriceQuote
import app.favourite.contract.FavouriteGateway
import app.fleet.domain.CurrentFleetsRepository
import app.mitevia.FlowNavigator
import app.navigation3.NavigationParamsLauncher
import app.navigation3.SecondaryNavigationLauncher
import app.navigation2.AddToCalendar
import app.navigation6.DateTimePicker
import app.R
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment
import androidx.core.os.bundleOf
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment
import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment
import app.navigation.dismissShownSheets
import calendar.CalendarEvent
import navigation.NavigationParams
import app.result.Outcome
import app.result.Result
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite
import java.time.ZonedDateTime

/**
 * Coordinator that drives history navigation through the current activity. Every UI call is
 * skipped silently when no activity is present, so callers get no signal that nothing ran.
 */
class HistoryCoordinatorImpl(
    private val activityProvider: ActivityContextHolder,
    private val bookingRepository: FavouriteGateway,
    private val userSession: CurrentFleetsRepository,
    private val eventBus: FlowNavigator,
    private val bookingSyncer: CurrentBookingHolder,
    private val analyticsTracker: NavigationParamsLauncher,
    private val analyticsEventSink: SecondaryNavigationLauncher,
    private val bookingDateMapper: AddToCalendar,
    private val dateTimeRepository: DateTimePicker
) : HistoryCoordinator {
    /**
     * Null when there is no activity, no fragment under nav_host_fragment_container (the history
     * screen's nav host, as HistoryActivity finds it), or that fragment is not a NavHostFragment.
     */
    fun getNavController(): NavHostController? = activityProvider.getCurrentActivity()
        ?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment_container)
        ?.let {
            (it as? NavHostFragment)?.navController as NavHostController?
        }

    /**
     * Inflates the booking-confirm graph off the UI thread, then assigns it on the UI thread. The
     * controller is looked up again inside the posted block, so the graph is set only if a
     * controller still exists when the block runs. params is not read.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        getNavController()?.let { navController ->
            val navGraph = navController.navInflater.inflate(R.xml.nav_booking_confirm)

            // Setting graph replaces the back stack with the graph's start destination, so this
            // always lands at the start of booking confirmation.
            activityProvider.getCurrentActivity()?.runOnUiThread(ShowResultTask(this, navGraph))
        }
    }

    override fun dismissScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread(SessionEndTask(this, 0))
    }

    /**
     * The activity is captured once, so the activity that was current at call time is the one
     * finished, even if another becomes current before the block runs.
     */
    override fun closeScreen() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                activity.finish()
            }
        }
    }

    override fun showEmptyState() {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowAlertTask(this, 0))
    }

    override fun onBookingLoadingFailed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    /**
     * The edit screen's vehicle list opens over the history with a back stack entry, as the offer's does: the list
     * closes by popping its fragment manager's back stack, which the graph's controller (FleetTask's action) does not follow.
     */
    override fun navigateToFleetDetails(fleetId: String) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                HistoryEditPrebookingVehicleListFragment().apply { arguments = bundleOf("fleetId" to fleetId) }
                    .show(activity.supportFragmentManager.beginTransaction().addToBackStack(null), null)
            }
        }
    }

    override fun navigateToBookingDetails(booking: Booking2) {
        activityProvider.getCurrentActivity()?.runOnUiThread(MultiActionTask(0, booking, this))
    }

    /**
     * The edit's vehicle list's dismissal (OfferScreenModule binds it as onVehicleDismissed: the list cancelled, or its
     * fleet not found): the list closes as navigateToFleetDetails opened it, over the history, not in the graph.
     */
    override fun showPaymentError() {
        activityProvider.dismissShownSheets(HistoryEditPrebookingVehicleListFragment::class.java)
    }

    /** The edit screen's add-via icon: the via search (ShowBookingTask's action 0x7f090261). */
    override fun openBookingById(bookingId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ShowBookingTask(bookingId, this))
    }

    override fun showPricingDetails(pricing: DomainBookingPricing) {
        activityProvider.getCurrentActivity()?.runOnUiThread(PricingTask(pricing, this))
    }

    /** The prebooking details' edit button (HistoryEditModule's goToHistoryEditPrebooking): the edit screen. */
    override fun showNoConnection() {
        activityProvider.getCurrentActivity()?.runOnUiThread(DismissTask(this))
    }

    override fun showSupportChat() {
        activityProvider.getCurrentActivity()?.runOnUiThread(RefreshTask(this, 0))
    }

    /** The edit's destination search closes (DestinationAddressModule's onDestinationAddressDismissed): a pop. */
    override fun showCancelDialog() {
        activityProvider.getCurrentActivity()?.runOnUiThread(DetachTask(this, 0))
    }

    /** The edit's cancellation reasons (PrebookingProviders' goToHistoryConfirmationCancellationReasons): their sheet. */
    override fun loadState() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                HistoryConfirmationCancellationReasonListBottomSheetFragment().show(activity.supportFragmentManager, null)
            }
        }
    }

    /** The edit screen's date row (PrebookingProviders binds it as goToSetDate): the edit's date sheet. */
    override fun showRatingDialog() {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                HistoryEditPrebookingDateFragment().show(activity.supportFragmentManager, null)
            }
        }
    }

    override fun navigateToFavouriteRide(domainFavourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread(FavouriteTask(domainFavourite, this))
    }

    override fun navigateToEditPrebooking(booking: Booking2) {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingIdTask(booking, this))
    }

    /** The edit's flight move (PrebookingProviders' goToSetFlightInfo): the flight sheet, a dialog of the history's graph. */
    override fun showEditBookingScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            getNavController()?.navigate(R.id.historyEditFlight)
        }
    }

    /**
     * Delegates to the date picker and returns its Result unchanged, including failure.
     */
    override suspend fun getAvailableTimeRange(
        lower: ZonedDateTime,
        middle: ZonedDateTime
    ): Result<ZonedDateTime> {
        return dateTimeRepository.pickDate(lower, middle)
    }

    override suspend fun getAvailableTime(lower: ZonedDateTime): Result<ZonedDateTime> {
        return dateTimeRepository.pickTime(lower)
    }

    override fun showRebookScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun showRideHistory() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun showInvoice() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    /** The via search's dismissal (TripClearAdapter's only call): back to the edit screen. */
    override fun showProfile() {
        activityProvider.getCurrentActivity()?.runOnUiThread(DetachTask(this, 0))
    }

    /** The fees sheet's dismissal (BookingScreenProviders binds it as onFeesDismissed): the sheet, a dialog of the graph, is popped. */
    override fun showSettings() {
        activityProvider.getCurrentActivity()?.runOnUiThread(DeliveryDateTask(this, 0))
    }

    override fun showFeedback() {
        activityProvider.getCurrentActivity()?.runOnUiThread(DetachTask(this, 0))
    }

    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread(StopRefreshTask(this, 0))
    }

    override fun mapEventToResult(event: CalendarEvent): Outcome {
        return bookingDateMapper.addEventToCalendar(event)
    }

    override fun logScreenEvent(params: NavigationParams.ScreenParams) {
        analyticsEventSink.open(params)
    }

    override fun logTrackingEvent(params: NavigationParams.TrackingParams) {
        analyticsTracker.open(params)
    }

    /**
     * The booking is saved before navigation so the tracking screen finds it in the
     * current-booking store. Swapping these two steps would let that screen open before the
     * booking is stored.
     */
    override suspend fun goToElnoVia(booking: Booking2) {
        bookingSyncer.saveAnyState(booking)
        eventBus.navigate(NavigationParams.ElnoVia(booking.id))
    }

    /**
     * Order matters. The favourite gateway is notified first, then fleets are reloaded, and only
     * after both suspend calls finish is UI work posted.
     */
    override suspend fun onBackFromEditPrebooking() {
        bookingRepository.onSuccess()
        userSession.fetchFleets()
        activityProvider.getCurrentActivity()?.runOnUiThread(StopTask(this))
    }

    /**
     * The reasons were given (or the sheet was left) for a prebooking cancelled in the history:
     * the reason sheets (loadState's and the custom reason's) close, and the history starts again on its list, as
     * navigateTo starts it, since the cancelled booking's details and edit screen no longer apply (a list page loads
     * once, so the list kept under them would still show the booking). CancellationReasonsModule binds it
     * (ServiceStopHandler) as onBackFromCancellationReasons.
     */
    override fun showBookingsList() {
        activityProvider.dismissShownSheets(HistoryConfirmationCancellationReasonListBottomSheetFragment::class.java,
            HistoryConfirmationCustomCancellationReasonBottomSheetFragment::class.java)
        getNavController()?.let { activityProvider.getCurrentActivity()?.runOnUiThread(ShowResultTask(this, it.navInflater.inflate(R.xml.nav_booking_confirm))) }
    }

    /**
     * "Other" among the reasons: the custom reason's sheet, for the cancelled booking. CancellationReasonsModule binds it
     * (StringOrQueryHandler's kind 0) as goToHistoryConfirmationCustomCancellationReason.
     */
    override fun showErrorMessage(bookingId: String?) {
        activityProvider.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                HistoryConfirmationCustomCancellationReasonBottomSheetFragment().apply { arguments = bundleOf("bookingId" to bookingId) }
                    .show(activity.supportFragmentManager, null)
            }
        }
    }

    /**
     * A successful state holding a booking with a price quote stays on the UI thread path. One
     * without a quote goes straight to ride tracking, which also saves it. Any non-success state
     * falls to the else branch.
     */
    override suspend fun onPreBookingUpdateSucceeded() {
        when (val booking = bookingRepository.currentState()) {
            is Result.SuccessResult<*> -> {
                // data is cast directly, so a success whose payload is not a Booking2 throws
                // ClassCastException rather than reaching the else branch.
                if ((booking.data as Booking2).hasPriceQuote()) {
                    activityProvider.getCurrentActivity()?.runOnUiThread {
                    }
                } else {
                    goToElnoVia(booking.data as Booking2)
                }
            }

            else -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                }
            }
        }
    }

}
