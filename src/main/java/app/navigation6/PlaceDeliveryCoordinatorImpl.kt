/*
 * Carries out the delivery-order and favourites moves of FavouritesScreen on whatever activity
 * ActivityContextHolder reports at call time. UI work is posted with runOnUiThread, so with no
 * activity a step does nothing. Screens open as fragments in the BookingActivity container, as
 * bottom sheets, or through the nav controller with a sheet as fallback. Date and time picks go to
 * the DateTimePicker, flow starts go to the FlowNavigator, and the booking state it branches on
 * comes from FavouriteGateway.currentState().
 */
package app.navigation6

import android.widget.Toast
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment
import app.result.Result
import app.booking.domain.BookingStatus2
import app.core.CoreFlows
import app.favourite.contract.FavouriteGateway
import app.navigation2.FavouritesScreen
import app.navigation2.FlowNavigator
import app.navigation3.NavigationParamsLauncher
import activitytracking.ActivityContextHolder
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import java.time.ZonedDateTime
import navigation.NavigationParams
import ui.StringResolver.findNavController
import app.injection.DeliveryPaymentMethodsCardArgs
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment
import navigation.NavigationActions
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment

/**
 * The activity is never stored in a field; each call asks activityProvider again, so a screen
 * closed or replaced in between is not touched.
 */
class PlaceDeliveryCoordinatorImpl(
    private val activityProvider: ActivityContextHolder,
    private val repository: FavouriteGateway, private val navigator: FlowNavigator,
    private val eventHandler: NavigationParamsLauncher,
    private val dependencies: DateTimePicker
) : FavouritesScreen {
    override fun onAddPressed() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun loadFavourites() {
        repository.onSuccess()
        this.activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun loadCards() {
        repository.onSuccess()
        this.activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    fun getNavController() = this.activityProvider.getCurrentActivity().findNavController()
    /**
     * Compares value with the fully qualified class name of the last child of the first fragment
     * in the activity, which is taken as the nav host. For example, "pkg.DeliveryOrderFragment"
     * matches only if that fragment was added last. No activity, no fragments or no children all
     * give false.
     */
    fun isTopFragment(value: String): Boolean {
        val supportFragmentManager = this.activityProvider.getCurrentActivity()?.supportFragmentManager
        supportFragmentManager?.let {
            if (it.fragments.isNotEmpty()) {
                val navHostFragment = supportFragmentManager.fragments[0]
                navHostFragment?.let {
                    val count = navHostFragment.childFragmentManager.fragments.size
                    // Guards the count - 1 index below, which would be -1 for an empty list.
                    if (count == 0) return false
                    return navHostFragment.childFragmentManager.fragments[count - 1].javaClass.name == value
                }
            }
        }
        return false
    }

    /** The hand-off from the booking screen: the delivery order opens in the booking screen's sheet. */
    override suspend fun navigateTo(params: NavigationParams?) {
        // replace drops what the container held, and addToBackStack(null) lets Back restore it.
        // params is not read, and outside a BookingActivity the safe cast yields null, so nothing
        // is committed.
        activityProvider.getCurrentActivity()?.runOnUiThread {
            (activityProvider.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.id_7f090057, DeliveryOrderFragment())?.addToBackStack(null)?.commit()
        }
    }

    override suspend fun refreshList() {
        // An ErrorResult from the gateway is ignored, so a missing booking leaves the screen as it
        // is.
        when (val orderResponse = repository.currentState()) {
            is Result.SuccessResult -> with(orderResponse.data) {
                if (status == BookingStatus2.UPCOMING_BOOKING) {
                    // The this@ label is needed because inside with() the bare this is the booking
                    // data, not the coordinator.
                    this@PlaceDeliveryCoordinatorImpl.activityProvider.getCurrentActivity()?.runOnUiThread {
                    }

                } else {
                    // Without a payment authorisation secret (or without an activity) the fallback screen is shown
                    paymentAuthorizationSecret?.let {
                        this@PlaceDeliveryCoordinatorImpl.activityProvider.getCurrentActivity()?.runOnUiThread {
                        }
                    } ?: this@PlaceDeliveryCoordinatorImpl.activityProvider.getCurrentActivity()?.runOnUiThread {
                    }
                }
            }

            is Result.ErrorResult -> {}
        }
    }


    override fun showMessage(value: String, title: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // The activity is read again inside the runnable. The toast appears only if that
            // activity has a nav controller with a current destination; otherwise the message is
            // dropped.
            this.activityProvider.getCurrentActivity()?.findNavController()?.getCurrentDestination()
                ?.let {
                    Toast.makeText(
                        this.activityProvider.getCurrentActivity(), value, Toast.LENGTH_LONG
                    ).show()
                }
        }
    }

    override fun handleResult(params: NavigationParams.Params) {
        eventHandler.open(params)
    }

    override fun removeFavourite(favourite: DomainFavourite) {
        this.activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun refresh() {

        this.activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    /** The delivery's card move (CardActionAdapter): its card actions, with no nav host the action's sheet. */
    override fun removeCard(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            // When getNavController() is null, navigate is skipped and the same card args go to a
            // DeliveryCreditCardActionsBottomSheetFragment shown as a sheet on the current
            // activity.
            getNavController()?.navigate(DeliveryPaymentMethodsCardArgs(card)) ?: NavigationActions.showSheet(
                activityProvider.getCurrentActivity(), DeliveryCreditCardActionsBottomSheetFragment(), DeliveryPaymentMethodsCardArgs(card))
        }
    }

    override suspend fun fetchSlots(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): Result<ZonedDateTime> = dependencies.pickDate(startDate, endDate)

    override fun onEmptyState() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun fetchTimes(startDate: ZonedDateTime): Result<ZonedDateTime> =
        dependencies.pickTime(startDate)

    override fun onStart() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
        // This runs outside the runnable, so when called off the UI thread the flow can start
        // before the posted block runs. On the UI thread, runOnUiThread runs the block first.
        navigator.startFlowActivity(CoreFlows.mainFlow, null)
    }


    override fun onStop() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onResume() {
        activityProvider.getCurrentActivity()?.runOnUiThread {}
    }

    override fun onCreate() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onCancel() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onSelect() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onDelete() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override fun onClose() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    /** The delivery's payment method list over the order, as the order's graph opens it. */
    override fun goToPaymentSelector() {
        // The activity is captured once, so the sheet goes to the fragment manager of the activity
        // that was checked, even if the current activity changes before the runnable runs.
        val activity = activityProvider.getCurrentActivity() ?: return
        activity.runOnUiThread { DeliveryPaymentMethodListBottomSheetFragment().show(activity.supportFragmentManager, null) }
    }


}
