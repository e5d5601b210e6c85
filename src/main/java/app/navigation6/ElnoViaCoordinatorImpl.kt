/*
 * Carries out ride-screen navigation actions on whatever activity the holder reports, returning
 * quietly when there is none. Most actions post to the UI thread and then either show a bottom
 * sheet keyed by a booking id or, when the activity is a BookingActivity, swap the fragment in
 * that screen's sheet container. Time picking and phone dialing are handed to injected helpers.
 * Support calls first resolve the number from the configuration repository. loadSettings reads the
 * current ride and, by its status, runs onLoad, showToast or onRetry, or shows the
 * driver-not-found sheet. loadBanners and loadProfile end tracking by closing dialogs and
 * restoring the pickup sheet.
 */
package app.navigation6

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.cancelreason.CancellationReasonBottomSheet
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.zalvobex.ZalvoBexCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment
import com.belronex.passengerapp.presentation.screens.booking.addViasToAsapBooking.EditAsapBookingFragment
import com.belronex.passengerapp.R
import app.booking.domain.BookingStatus2
import app.booking.domain.isCompleted
import app.booking.domain.isTrackable
import app.configuration.ConfigurationRepository
import app.favourite.contract.FavouriteGateway
import app.navigation2.HomeScreen
import androidx.navigation.NavController
import navigation.NavigationParams
import ui.StringResolver.findNavController
import app.result.Outcome
import app.result.Result
import app.update.AppSettings
import activitytracking.ActivityContextHolder
import app.navigation.dismissShownSheets
import error.AppError
import holder2.ApiHolder
import java.time.ZonedDateTime

/**
 * Implements [HomeScreen] for ride tracking by running its actions on the current activity.
 */
internal class ElnoViaCoordinatorImpl(
    val activityHolder: ActivityContextHolder,
    val repository: ApiHolder,
    val rideStateSource: FavouriteGateway,
    val supportCaller: PhoneDialer,
    val storeProvider: NavigationDependencies,
    val appSettings: AppSettings,
    val timeSlotCalculator: DateTimePicker,
    val tripRepository: ConfigurationRepository
) : HomeScreen {

    override fun loadSummary() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread { }
    }

    /**
     * Opens the driver-details cancellation reason list as a new sheet and passes the string as
     * its bookingId argument. The null tag means the sheet cannot later be found by tag.
     */
    override fun loadRoute(s: String) {
        val activity = activityHolder.getCurrentActivity() ?: return
        // Fragment transactions must run on the main thread, so the sheet is posted there rather
        // than shown from the caller's thread.
        activity.runOnUiThread {
            DriverDetailsCancellationReasonListBottomSheetFragment().apply { arguments = bundleOf("bookingId" to s) }
                .show(activity.supportFragmentManager, null)
        }
    }

    /**
     * Follows the same flow as loadRoute with the ZalvoBex reason list. Nothing checks for a sheet
     * already showing, so each call adds another one.
     */
    override fun openLink(s: String) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            ZalvoBexCancellationReasonListBottomSheetFragment().apply { arguments = bundleOf("bookingId" to s) }
                .show(activity.supportFragmentManager, null)
        }
    }

    override fun openScreen(s: String) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // The tip after a finished ride (goToDalleLorTrip) takes the booking screen's sheet.
            if (activity is BookingActivity) {
                // replace removes whatever fragment the container holds, and commit schedules the
                // change rather than applying it at once.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_7f090057, DalleLorTripFragment().apply { arguments = bundleOf("bookingId" to s) }).commit()
            }
        }
    }

    override fun onRetry() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {  }
    }

    override fun onExit() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread { }
    }

    override fun onLoad() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // A ride with its driver shows the driver's details in the booking screen's sheet.
            val sheet = activity.supportFragmentManager
            // The type check keeps repeated calls from replacing a details fragment that is
            // already showing, which would otherwise be rebuilt with fresh state.
            if (activity is BookingActivity && sheet.findFragmentById(R.id.id_7f090057) !is DriverDetailsFragment) {
                sheet.beginTransaction().replace(R.id.id_7f090057, DriverDetailsFragment()).commit()
            }
        }
    }

    override fun showMessage(s: String, s1: String) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {  }
    }

    override fun showToast(s: String?) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread { }
    }

    /**
     * Leaves fetching the activity, and any null case, to the holder extension instead of reading
     * it here.
     */
    override fun onAttach() {
        // The ride's tip sheet closes once the tip is set or left.
        activityHolder.dismissShownSheets(TipBottomSheetFragment::class.java)
    }

    override fun onBack() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {  }
    }

    /**
     * Shares the URL through the system chooser. The subject is a string resource formatted with
     * the fleet name, and the URL also serves as the chooser title.
     */
    override fun showInfo(url: String, fleetName: String) {
        val context = activityHolder.getCurrentActivity() ?: return
        val rawTitle = context
            .applicationContext
            .getString(2131952537)
            .format(fleetName)
        val emailIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra(Intent.EXTRA_SUBJECT, rawTitle)
            type = "text/plain"
        }
        val chooser = Intent.createChooser(emailIntent, url)
        // Starts from the current activity on the caller's thread, without posting to the UI
        // thread as the other actions do.
        ContextCompat.startActivity(context, chooser, null)
    }

    override fun setTitle(s: String) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
        }
    }

    override fun loadOffers() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // This is the tip sheet that onAttach later dismisses by class.
            TipBottomSheetFragment().show(activity.supportFragmentManager, null)
        }
    }

    override fun onRefresh() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            ElnoViaCallBottomSheetFragment().show(activity.supportFragmentManager, null)
        }
    }

    fun getLocationSettings(): NavController? {
        // Passes the activity through even when null, leaving that case to the lookup.
        return activityHolder.getCurrentActivity().findNavController()
    }

    override fun reload() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // The via editing of a ride booked now (goToViaEditing) takes the booking screen's sheet.
            if (activity is BookingActivity) {
                // No type check guards this replace, unlike onLoad, so each call builds a fresh
                // editing fragment.
                activity.supportFragmentManager.beginTransaction().replace(R.id.id_7f090057, EditAsapBookingFragment()).commit()
            }
        }
    }

    override fun onDetach() {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
        }
    }

    override fun setQuery(s: String) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // Opens the ZalvoBex custom cancellation reason sheet with the given string as its
            // bookingId.
            ZalvoBexCustomCancellationReasonBottomSheetFragment().apply { arguments = bundleOf("bookingId" to s) }
                .show(activity.supportFragmentManager, null)
        }
    }

    // Checks whether a child of the first fragment has the given class name.
    fun isFragmentShowing(className: String): Boolean {
        // Returns false when there is no activity, when the activity has no fragments, or when the
        // first entry is null.
        val activity = activityHolder.getCurrentActivity() ?: return false

        val manager = activity.supportFragmentManager

        val fragments = manager.fragments
        if (fragments.isEmpty()) return false

        // Searches only the first top-level fragment and only its direct children. Sheets added
        // straight to the activity's manager, as the show calls here do, are not found.
        val host = fragments[0] ?: return false
        return host.childFragmentManager
            .fragments
            .any { fragment ->
                fragment.javaClass.name == className
            }
    }

    override suspend fun navigateTo(params: NavigationParams?) {
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
        }
    }

    override suspend fun fetchTimes(time: ZonedDateTime): Result<ZonedDateTime> {
        // Passes straight to the picker, and its result or failure comes back unchanged.
        return timeSlotCalculator.pickTime(time)
    }

    override suspend fun fetchSlots(time: ZonedDateTime, time1: ZonedDateTime): Result<ZonedDateTime> {
        // Hands both times to pickDate in the same order.
        return timeSlotCalculator.pickDate(time, time1)
    }

    override fun findEvent(driverPhoneNumber: String): Outcome? {
        // Dials the given number directly, without the configuration lookup or activity check that
        // loadEvent performs. A null from the dialer is returned as is.
        return supportCaller.dialPhoneNumber(driverPhoneNumber)
    }

    override suspend fun loadEvent(): Outcome {
        // A support call needs a configured number. A null config, a null number and a blank
        // string such as "  " all end in the same failure.
        val config = tripRepository.getCustomerSupportConfig()
        val phoneNumber = config?.phoneNumber
        if (phoneNumber.isNullOrBlank()) {
            return Outcome.Failure(
                AppError(
                    message = "Failed to call support",
                ),
            )
        }
        // Checked before dialing, so a missing activity gives the same failure and the dialer is
        // never reached.
        if (activityHolder.getCurrentActivity() == null) {
            return Outcome.Failure(
                AppError(
                    message = "Failed to call support",
                ),
            )
        }
        // A null from the dialer becomes the same failure, so this method returns a non-null
        // Outcome on every path.
        return supportCaller.dialPhoneNumber(phoneNumber)
            ?: Outcome.Failure(
                AppError(
                    message = "Failed to call support",
                ),
            )
    }

    override suspend fun syncData() {
        val activity = activityHolder.getCurrentActivity() ?: return
        // Sync runs only when an activity exists, unlike in loadBanners.
        repository.api.onSuccess()
        // Builds the store details URL with the app id as a query parameter, giving
        // .../details?id=com.exampletaxi.passengerapp.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details")
                .buildUpon()
                .appendQueryParameter("id", "com.exampletaxi.passengerapp")
                .build(),
        ).apply {
            // Setting the package restricts resolution to the store app, so no browser or chooser
            // takes the link. startActivity throws ActivityNotFoundException when no app can
            // handle the intent.
            `package` = "com.android.vending"
        }
        activity.startActivity(intent)
    }

    override suspend fun loadBanners() {
        // Runs before the activity check, so the API callback fires even when there is no
        // activity.
        repository.api.onSuccess()
        val activity = activityHolder.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // The ride's tracking ends: its sheets close and the booking screen goes back to the pickup. The reasons
            // that the ride's cancel opens stay until one is chosen (the cancelled ride's screen ends it as they open).
            val sheet = activity.supportFragmentManager
            // Closes only dialogs held by the activity's own manager. dismissAllowingStateLoss
            // lets this run even after the activity has saved its state.
            sheet.fragments.filterIsInstance<DialogFragment>()
                .filterNot { it is CancellationReasonBottomSheet<*> && it.viewModel.reasonItems.value.orEmpty().none { reason -> reason.isSelected } }
                .forEach { it.dismissAllowingStateLoss() }
            // Skips the replace when the pickup sheet is already showing. A new one gets an empty
            // argument bundle.
            if (activity is BookingActivity && sheet.findFragmentById(R.id.id_7f090057) !is PickupAddressFragment) {
                sheet.beginTransaction().replace(R.id.id_7f090057, PickupAddressFragment().apply { arguments = bundleOf() }).commit()
            }
        }
    }

    override suspend fun loadProfile() {
        // Has the same effect as loadBanners, including the API callback.
        loadBanners()
    }

    /**
     * Reads the current ride and runs the UI action that fits its status.
     */
    override suspend fun loadSettings() {
        // An error result from the state source is ignored and leaves the screen as it is.
        when (val currentRide = rideStateSource.currentState()) {
            is Result.SuccessResult -> {
                val ride = currentRide.data
                // Dispatches on the enum position, so reordering BookingStatus2 changes which
                // statuses reach the first branch. A null status goes to the else branch.
                when (ride.status?.ordinal) {

                    9,
                    11 -> {
                        val activity = activityHolder.getCurrentActivity()
                        // With no activity the ?. call skips the block, and nothing happens.
                        activity?.runOnUiThread {
                            // A ride that no driver took up shows so in the booking screen's sheet.
                            val sheet = activity.supportFragmentManager
                            if (activity is BookingActivity && sheet.findFragmentById(R.id.id_7f090057) !is DriverNotFoundFragment) {
                                sheet.beginTransaction().replace(R.id.id_7f090057, DriverNotFoundFragment()).commit()
                            }
                        }
                    }

                    else -> {
                        // The checks run in order, so a ride that is both trackable and completed
                        // goes to onLoad. A ride matching none of the three checks does nothing.
                        if (ride.isTrackable()) {
                            onLoad()
                        } else if (ride.isCompleted()) {
                            showToast()
                        } else if (ride.status == BookingStatus2.ASSIGNING_DRIVER) {
                            // Reads garriNia from the same success data as ride.
                            val dispatchStatus = currentRide.data.garriNia

                            // A null value or an enum position of 0 or 1 leads to onRetry. Any
                            // later position throws.
                            if (dispatchStatus == null || dispatchStatus.ordinal <= 1) {
                                onRetry()
                            } else {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }

            is Result.ErrorResult -> {
            }
        }
    }
}
