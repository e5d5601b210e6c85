/*
 * Drives the payment-method flow through the current activity and posts each UI change with
 * runOnUiThread. The nav controller is looked up in the payment container. Every action does
 * nothing when no activity is current. navigateTo inflates the payment graph and installs it on
 * the UI thread, then opens the payment sheet for an add-payment request.
 */
package app.navigation

import activitytracking.ActivityContextHolder
import com.belronex.passengerapp.R
import androidx.navigation.fragment.NavHostFragment
import navigation.NavigationParams
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

class PaymentMethodViewImpl(
    val contextProvider: ActivityContextHolder
) : PaymentMethodView {

    /**
     * Yields null when there is no activity, no fragment in the container, or a fragment that is
     * not a NavHostFragment.
     */
    fun findNavController() =
        (contextProvider.getCurrentActivity()?.supportFragmentManager?.findFragmentById(R.id.managePaymentMethodsFlowFragmentContainer)
                as? NavHostFragment)?.navController

    override fun showLoading() {
        contextProvider.getCurrentActivity()?.runOnUiThread {
        }
    }

    override suspend fun navigateTo(navigationParams: NavigationParams?) {
        // Returns before inflating when no controller is found. Inflation runs on the caller's
        // thread; only setting the graph is posted to the UI thread.
        val navInflater = findNavController()?.navInflater ?: return
        val navGraph = navInflater.inflate(R.navigation.payment_nav_graph)
        contextProvider.getCurrentActivity()?.runOnUiThread {
            findNavController()?.graph = navGraph
        }
        // The sheet is posted after the graph task, so on the UI thread the graph is set first.
        if (navigationParams is NavigationParams.AddPaymentMethod) {
            showPaymentSheet()
        }
    }

    /**
     * The elvis gives the expression body a Unit result when no activity is current.
     */
    override fun showPaymentSheet() = contextProvider.getCurrentActivity()?.runOnUiThread {
    } ?: Unit

    override fun dismissDialog() = contextProvider.getCurrentActivity()?.runOnUiThread(PopBackRunnable(this, 0)) ?: Unit

    override fun showSelectedCard(card: DomainCard) {
        contextProvider.getCurrentActivity()?.runOnUiThread(CardResultRunnable(card, this))
    }

    override fun finish() = contextProvider.getCurrentActivity()?.runOnUiThread(ActivityFinishRunnable(this, 0)) ?: Unit

}
