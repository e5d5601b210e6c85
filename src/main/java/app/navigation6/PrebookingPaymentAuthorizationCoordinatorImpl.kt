package app.navigation6

import activitytracking.ActivityContextHolder
import app.navigation.history.HistoryCoordinatorImpl
import app.navigation2.FlowNavigator
import app.navigation2.ScreenHost
import androidx.core.os.bundleOf
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import navigation.NavigationParams

/**
 * Exposes its navigator and booking navigator publicly so actions can drive navigation.
 */
class PrebookingPaymentAuthorizationCoordinatorImpl(
    val activityProvider: ActivityContextHolder,
    val navigator: FlowNavigator, val bookingNavigator: HistoryCoordinatorImpl
) : ScreenHost {


    /**
     * Only a prebooking's authorization (the params its use case hands on) triggers work; any
     * other params, including null, are ignored.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        when (params) {

            is NavigationParams.PrebookingAuthorization ->
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    // The authorisation opens over the booking sheet's screen, for the prebooking named (another screen has no sheet).
                    (activityProvider.getCurrentActivity() as? BookingActivity)?.supportFragmentManager?.beginTransaction()?.add(R.id.id_7f090057,
                        PrebookingPaymentAuthorizationFragment().apply { arguments = bundleOf("bookingId" to params.bookingId) })?.commit()
                }

            else -> {

                //nothing to do here
            }
        }
    }

    fun dismiss() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            activityProvider.getCurrentActivity()?.supportFragmentManager?.run {
                fragments.filterIsInstance<PrebookingPaymentAuthorizationFragment>().forEach { beginTransaction().remove(it).commit() }
            }
        }
    }
}
