/*
 * Routes the booking screen's navigation requests to fragments in the BookingActivity sheet
 * container, choosing the screen from the current booking's state. Each fragment change is posted
 * with runOnUiThread to whatever activity the holder reports at that moment. The change does
 * nothing when there is no activity, or when it is not a BookingActivity. The suspend entry points
 * (submit, loadCards, goBackToPickup) first call a fixed series of repository and loader calls,
 * then read bookingRepository.currentState() and branch. An upcoming booking goes to the
 * prebooking confirmation, a short driver wait goes to ZalvoBexFragment, and every other state
 * goes through goToElnoVia to driver details or the pending screen. Several coordinators and use
 * cases are passed in and called straight through, so the order of those calls is the main thing
 * to keep.
 */
package app.navigation6

import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment
import app.injection.OfferAddressArgs
import app.injection.OfferAddressOnErrorArgs
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.booking.elnovia.zalvobex.ZalvoBexFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.pending.PendingElnoViaFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment
import androidx.core.os.bundleOf
import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.fragment.app.FragmentManager
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import activitytracking.ActivityContextHolder
import app.prebooking.openConfirmationEditSearch
import app.address.domain.AddressRepository
import app.booking.domain.DomainGarriNia
import app.booking.domain.BookingStatus2
import app.booking.domain.isTrackable
import app.core.AppFlows as AppConfig
import app.di.modules.ModulesProvider
import app.domain.common.DataSource
import app.favourite.contract.FavouriteGateway
import app.fleet.domain.CurrentFleetsRepository
import app.prirenia.InvertCurrentBookingAddressesUseCase
import navigation.NavigationParams
import androidx.navigation.NavController
import calendar.CalendarEvent
import ui.StringResolver.findNavController
import app.navigation2.AddToCalendar
import app.navigation2.BookingScreen
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowNavigator
import app.navigation3.NavigationParamsLauncher
import app.navigation3.SecondaryNavigationLauncher
import payment.flow.PaymentFlow
import app.recents.request.RecentsRequest
import app.result.Outcome
import app.result.Result
import app.settings.SettingsProvider
import app.tip.source.TipSourceHolder
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.core.presentation.AddressFieldType
import java.time.ZonedDateTime
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl
import shared.DialogContents

/**
 * Every in-sheet screen change below targets the same container id, R.id.id_7f090057. A maintainer
 * moving the sheet must change every replace call together. goToCoupons is the exception: it
 * reuses the offer fragment's own container.
 */
class PlaceBookingCoordinatorImpl(
     val activityHolder: ActivityContextHolder,
    settingsProvider: SettingsProvider,
     val eventTracker: FlowNavigator,
     val urlOpener: CustomTabUrlOpener,
    modulesProvider: ModulesProvider,
     val paramsHandler: NavigationParamsLauncher,
    secondaryLauncher: SecondaryNavigationLauncher,
     val bookingRepository: FavouriteGateway,
     private val favouritesRepository: PaymentFlow,
    private val addressRepository: AddressRepository,
    private val fleetRepository: DataSource<Any>,
     private val driverRepository: CurrentFleetsRepository,
    private val sessionStore: DataSource<Boolean>,
     val eventMapper: DateTimePicker,
     val navigationHelper: PlaceDeliveryCoordinatorImpl,
     private val bookingUseCase: PairingCoordinatorImpl,
    private val offerRepository: InvertCurrentBookingAddressesUseCase,
     val paymentUseCase: SetCurrentSelectedCouponUseCaseImpl,
     val searchUseCase: RecentsRequest,
    dialogContents: DialogContents,
    private val deliveryUseCase: ElnoViaConfig2,
     val pickupRepository: AddToCalendar,
    private val analyticsTracker: TipSourceHolder
) : BookingScreen {
    /**
     * Reads the booking state once here, and goToElnoVia reads it again, so the two reads can
     * disagree if the state changes in between. An error result falls back to the prebooking
     * confirmation, as an upcoming booking does.
     */
    override suspend fun observeAddress() {
        when (val booking = bookingRepository.currentState()) {
            is Result.SuccessResult -> {
                val currentBooking = booking.data
                when (currentBooking.status) {
                    //Booking created but not started
                    BookingStatus2.UPCOMING_BOOKING -> {
                        showPlaceBookingScreen()
                    }

                    else -> {
                        goToElnoVia()
                    }
                }
            }

            else -> showPlaceBookingScreen()
        }
    }
    override fun observeAddressState() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun clearForm() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    override suspend fun fetchPrices() {
        // Hands a null NavigationParams to the pairing coordinator's navigateTo; what appears next
        // depends on that coordinator.
        bookingUseCase.navigateTo(null)
    }
    override fun onNext() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun setCity(city: String) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    /**
     * The address search's "go to the offer screen" (its bound references name this move
     * goToOfferScreenFromAddress): the offer screen opens in the booking screen's sheet.
     */
    override fun onBackPressed() {
        // The activity is looked up again inside the posted block, so the activity checked at post
        // time and the one used can differ. addToBackStack(null) lets the back press return to the
        // sheet's previous content.
        activityHolder.getCurrentActivity()?.runOnUiThread {
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.id_7f090057, OfferFragment())?.addToBackStack(null)?.commit()
        }
    }

    /**
     * The lookup goes through the current activity; with none, or no nav host, the result is
     * null.
     */
    fun getActivityNavController(): NavController? =
        activityHolder.getCurrentActivity().findNavController()
    /** The graph's goToRideRating: the rating sheet of the ride [postcode] names opens over the booking screen. */
    override fun setPostcode(postcode: String) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.let {
                // The value received as postcode travels under the "bookingId" key. show uses a
                // null tag and no existing-dialog lookup, so each call adds a new rating sheet.
                BookingRatingFragment().apply { arguments = bundleOf("bookingId" to postcode) }.show(it, null)
            }
        }
    }
    /**
     * Runs almost the same reloads as loadCards, but with a different order. It also loads
     * analyticsTracker.provider and does not reset the selected coupon. Every call is made before
     * the fragment change is posted.
     */
    suspend fun goBackToPickup() {
        analyticsTracker.provider.load()
        bookingRepository.onSuccess()
        favouritesRepository.getSuccessState()
        addressRepository.setResult()
        fleetRepository.load()
        sessionStore.load()
        driverRepository.currentFleetsFlow()
        activityHolder.getCurrentActivity()?.runOnUiThread {
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.run {
                // POP_BACK_STACK_INCLUSIVE with a null name pops every back stack entry. The
                // replace that follows therefore leaves the pickup screen as the root, and back
                // will not return to earlier sheets. The pop and the commit are queued in this
                // order on the same manager.
                popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                beginTransaction().replace(R.id.id_7f090057, PickupAddressFragment().apply { arguments = bundleOf() }).commit()
            }
        }
    }

    override suspend fun navigateTo(c: NavigationParams?) {
        // Clears the navigation data left on the launching intent
        searchUseCase.invoke()
        // Only ride tracking, ride rating and pairing params do anything; every other case, including null, is
        // ignored on purpose. Both come as deep links; the history hands ride tracking on too, and the booking
        // screen's start the booking in progress it stored (LastCreatedBooking).
        when (c) {
            is NavigationParams.ElnoVia, is NavigationParams.LastCreatedBooking -> goToElnoVia()
            is NavigationParams.Rating -> c.bookingId?.let(::setPostcode)
            is NavigationParams.ConfirmPairing -> com.belronex.passengerapp.presentation.screens.pairing.goToCodeValidation(activityHolder.getCurrentActivity(), c.pairingInfo, c.pairingIntentId)
            // Naming every remaining case keeps the when exhaustive, so any new NavigationParams
            // subtype fails to compile here until it is handled.
            NavigationParams.Home, is NavigationParams.Result, is NavigationParams.Cancel, is NavigationParams.Back, NavigationParams.Close, is NavigationParams.Other, null -> Unit
        }
    }

    override suspend fun validateForm() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
        // The posted UI block and loadCards are not ordered: loadCards runs right away in the
        // coroutine and does not wait for the block.
        loadCards()
    }
    /** An upcoming booking's screen: the prebooking confirmation opens in the booking screen's sheet. */
    fun showPlaceBookingScreen() {
        // The replace is not added to the back stack, so the previous sheet content is discarded,
        // and back does not return to it.
        activityHolder.getCurrentActivity()?.runOnUiThread {
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.id_7f090057, PrebookingConfirmationFragment())?.commit()
        }
    }

    override fun setStreet(url: String) {
        // The string arriving as url is handed unchanged to the custom tab opener.
        urlOpener.handleUrl(url)
    }

    suspend fun goToElnoVia() {
        // isTrackable on the booking decides the screen: true gives driver details, false gives
        // the pending screen. An error result changes nothing, so whatever the sheet shows stays.
        val result = when (val booking = bookingRepository.currentState()) {
            is Result.SuccessResult -> {
                val currentBooking = booking.data
                if (currentBooking.isTrackable()) {
                    activityHolder.getCurrentActivity()?.runOnUiThread {
                        // A ride with its driver on the way shows the driver's details in the booking screen's sheet.
                        (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.id_7f090057, DriverDetailsFragment())?.commit()
                    }
                } else {
                    activityHolder.getCurrentActivity()?.runOnUiThread {
                        // A ride waiting to be confirmed shows so in the booking screen's sheet.
                        (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                            ?.replace(R.id.id_7f090057, PendingElnoViaFragment())?.commit()
                    }
                }
            }

            is Result.ErrorResult -> Unit
        }
    }

    override fun setCountry(fleetId: String) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun currentStep() {

    }

    override fun resetSelection() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun showPicker() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun hidePicker() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun saveAddress() {
        // Passing null clears the selected coupon; loadSlots also uses this path when an address
        // is missing.
        paymentUseCase.setCurrentSelectedCoupon(null)
    }
    override suspend fun deleteAddress() {
        // Deleting leads back to the pickup screen with the full reload and back stack clear of
        // goBackToPickup.
        goBackToPickup()
    }

    override fun openMap() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun setHouseNumber(fleetId: String) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun confirm() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    override fun handleResult(params: NavigationParams.Result) {
        // The result params are forwarded unchanged to the params launcher.
        paramsHandler.open(params)
    }
    override suspend fun loadSlots() {
        val result = when (val booking = bookingRepository.currentState()) {
            is Result.ErrorResult -> Unit
            is Result.SuccessResult -> {
                val currentBooking = booking.data
                // Both addresses must be set. For example, with a pickup set and the destination
                // null, only the coupon is cleared and FavSelectedFromPickupAction is not run. The
                // !! calls are needed because properties of another class are not smart cast after
                // the null check.
                if (currentBooking.pickupAddress != null && currentBooking.destinationAddress != null) {
                    FavSelectedFromPickupAction(this)(currentBooking.pickupAddress!!, currentBooking.destinationAddress!!)
                } else {
                    saveAddress()
                }
            }
        }
    }
    override fun addFavourite(favourite: DomainFavourite) {
        // The favourite and the pairing coordinator are wrapped in a Runnable task that runs on
        // the UI thread; with no activity, nothing runs.
        activityHolder.getCurrentActivity()?.runOnUiThread(FavouriteNavigationTask(favourite, bookingUseCase))
    }

    /**
     * The confirmation edit's move after a successful cancel (PrebookingModule2's
     * goToPrebookingConfirmationCancellationReasons): the cancelled prebooking's reasons are asked.
     */
    override fun loadRoute() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.let {
                PrebookingConfirmationCancellationReasonListBottomSheetFragment().apply { arguments = bundleOf() }.show(it, null)
            }
        }
    }

    override fun refresh() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onDone() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onDismiss() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    override fun selectCard(card: DomainCard) {
        // The card and this coordinator go into a Runnable task posted to the UI thread, so the
        // task can call back into this class.
        activityHolder.getCurrentActivity()?.runOnUiThread(CardDetailNavigationTask(card, this))
    }

    /**
     * The loaders run in this fixed order before the coupon reset and bookingRepository.onSuccess.
     * Unlike submit, no navigation follows.
     */
    override suspend fun loadCards() {
        favouritesRepository.getSuccessState()
        addressRepository.setResult()
        fleetRepository.load()
        sessionStore.load()
        driverRepository.currentFleetsFlow()
        paymentUseCase.setCurrentSelectedCoupon(null)
        bookingRepository.onSuccess()
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    override fun onRetry() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    override suspend fun fetchSlots(
        time: ZonedDateTime,
        formattedTime: ZonedDateTime
    ): Result<ZonedDateTime> {
        // Both times are passed to the date picker unchanged, and its Result is returned as is,
        // including an error.
        return eventMapper.pickDate(time, formattedTime)
    }

    override suspend fun fetchTimes(time: ZonedDateTime): Result<ZonedDateTime> {
        // The time picker's Result, success or error, is returned without change.
        return eventMapper.pickTime(time)
    }
    override fun onSelect() {
        // Opens the system settings page of the app
        val activity = activityHolder.getCurrentActivity()
        // With no current activity, no settings page opens and no error is raised.
        if (activity != null) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The URI is built from the "package" scheme and this app's package name, so the
            // settings page shown is this app's own details page.
            val uri = Uri.fromParts(
                "package",
                activity.packageName,
                null
            )
            intent.data = uri
            // The result comes back to that activity's onActivityResult under request code 999.
            activity.startActivityForResult(intent, 999)
        }
    }
    override fun showMessage(title: String, message: String) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onStart() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
        // The default flow from AppFlows (imported as AppConfig) is started with null extra data,
        // after the empty UI block is posted.
        eventTracker.startFlowActivity(AppConfig.defaultFlow, null)
    }

    override fun onStop() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onPause() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun loadTitle() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onResume() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onCreate() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun cancelEdit() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onCancel() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }
    override fun onLoad() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    /**
     * Same loads as goBackToPickup minus bookingRepository.onSuccess, then the screen is chosen
     * from the booking. For example, a booking that is not UPCOMING_BOOKING with garriNia
     * ASSIGNING_DRIVER_SHORT_WAIT shows ZalvoBexFragment. Any other garriNia goes to goToElnoVia,
     * which reads the state again. An error result navigates nowhere.
     */
    override suspend fun submit() {
        analyticsTracker.provider.load()
        favouritesRepository.getSuccessState()
        addressRepository.setResult()
        fleetRepository.load()
        sessionStore.load()
        driverRepository.currentFleetsFlow()
        val result = when (val booking = bookingRepository.currentState()) {
            is Result.ErrorResult -> Unit
            is Result.SuccessResult -> {
                val currentBooking = booking.data
                when (currentBooking.status) {
                    BookingStatus2.UPCOMING_BOOKING -> {
                        showPlaceBookingScreen()
                    }

                    else -> {
                        when (currentBooking.garriNia) {
                            DomainGarriNia.ASSIGNING_DRIVER_SHORT_WAIT -> {
                                activityHolder.getCurrentActivity()?.runOnUiThread {
                                    // The wait for a driver shows in the booking screen's sheet.
                                    (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                                        ?.replace(R.id.id_7f090057, ZalvoBexFragment())?.commit()
                                }
                            }

                            else -> {
                                goToElnoVia()
                            }
                        }
                    }
                }
            }
        }
    }
    override fun onAttach() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun checkStatus() {
        // The address inversion is called before navigateTo, and navigateTo receives null params.
        offerRepository.invert()
        navigationHelper.navigateTo(null)
    }
    override fun showError(id: String) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }


    override fun onReady() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onAction() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onClose() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    /**
     * The offer screen's address move (the graph's goToAddressFromOffer): the offer's address search
     * opens in the booking screen's sheet on the field given; with false (as the offer's two pickup
     * moves pass it) the no-coverage error's search opens instead.
     */
    override fun updateField(type: AddressFieldType, enabled: Boolean) {
        activityHolder.getCurrentActivity()?.runOnUiThread {
            // Both branches build their arguments from the same field type. Only the flag picks
            // which search fragment opens; both are added to the back stack.
            val search = if (enabled) AddressForOfferFragment().apply { arguments = OfferAddressArgs(type).arguments }
            else AddressNoCoverageOnOfferErrorFragment().apply { arguments = OfferAddressOnErrorArgs(type).arguments }
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.id_7f090057, search)?.addToBackStack(null)?.commit()
        }
    }

    override fun onEnter() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onExit() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onFinish() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }


    override fun loadDetails() {
        // Finishes the current activity outright instead of changing a fragment; with none,
        // nothing happens.
        activityHolder.getCurrentActivity()?.finish()
    }
    /**
     * Returns the calendar helper's Outcome unchanged.
     */
    override fun buildEvent(event: CalendarEvent): Outcome = pickupRepository.addEventToCalendar(event)

    override suspend fun loadEvent() {
        // Calls fetchLocation with true on the session store held by the deliveryUseCase config.
        deliveryUseCase.sessionStore.fetchLocation(true)
    }

    override suspend fun loadFavourites() {
        // Always opens the prebooking confirmation, whatever the booking state is.
        showPlaceBookingScreen()
    }

    override fun loadSummary() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onPrevious() {
        activityHolder.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onSkip() {
        // Added to the back stack, so back returns from the edit to the confirmation it covered.
        activityHolder.getCurrentActivity()?.runOnUiThread {
            (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.id_7f090057, EditPrebookingConfirmationFragment())?.addToBackStack(null)?.commit()
        }
    }

    /** The via search over the confirmation's edit in the booking screen's sheet; popped when an address is picked. */
    override fun goToSetViaAddress(viaId: String) {
        activityHolder.openConfirmationEditSearch(SearchPrebookingConfirmationViaAddressFragment().apply { arguments = bundleOf() })
    }

    /** The confirmation's edit's flight sheet on the current activity. */
    override fun goToEditPrebookingFlightInfoSelection() {
        // Not posted with runOnUiThread like most methods here, so the dialog is shown on the
        // caller's thread. With no activity, nothing shows.
        activityHolder.getCurrentActivity()?.let { EditPrebookingConfirmationCaltaRixFragment().show(it.supportFragmentManager, null) }
    }

    /** The offer's custom fields over the booking screen, as the offer's graph opens them. */
    override fun goToCustomFields() {
        // The activity is captured once, so the posted block uses this instance even if the
        // holder's current activity changes before it runs.
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread { CustomFieldDialogFragment().show(activity.supportFragmentManager, null) }
    }

    /** A fleet's vehicle list over the booking screen, as the offer's graph opens it. */
    override fun goToOfferList(fleetId: String?) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // A null fleetId becomes an empty string through orEmpty. show commits the given
            // transaction, and because that transaction carries addToBackStack, back closes the
            // list.
            OfferVehicleListFragment().apply { arguments = bundleOf("fleetId" to fleetId.orEmpty()) }
                .show(activity.supportFragmentManager.beginTransaction().addToBackStack(null), null)
        }
    }

    /** The booking's coupon list in the offer screen's place, as the offer's graph opens it. */
    override fun goToCoupons() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            val manager = activity.supportFragmentManager
            // Takes the first OfferFragment the manager holds. If there is none, the return leaves
            // only the posted block and nothing opens. The offer's own container id is then used,
            // so the coupon list takes its place.
            val offer = manager.fragments.filterIsInstance<OfferFragment>().firstOrNull() ?: return@runOnUiThread
            manager.beginTransaction().replace(offer.id, OfferCouponListFragment()).addToBackStack(null).commit()
        }
    }

    /** A confirmed booking closes the offer screen and the coordinator shows what follows, as the offer's graph does. */
    override suspend fun onBookingConfirmed() {
        // Each OfferFragment is removed in its own commit on the main thread. These commits are
        // queued before submit posts the next screen, so the offer screen leaves before the
        // following screen arrives.
        withContext(Dispatchers.Main) {
            val manager = (activityHolder.getCurrentActivity() as? BookingActivity)?.supportFragmentManager
            manager?.fragments?.filterIsInstance<OfferFragment>()?.forEach { manager.beginTransaction().remove(it).commit() }
        }
        submit()
    }
}
