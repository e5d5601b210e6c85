/*
 * Implements the payment screen's navigation contract by forwarding each call to the flow
 * navigator, the favourite gateway or the navigation-params launcher. Most work is posted to the
 * current activity's UI thread, and it is skipped when no activity is available. Several methods
 * chain into one another: loadState runs refresh, which calls the gateway's onSuccess; retry runs
 * clearSelection, which runs showError; onStart runs dismiss. The suspend methods save, submit and
 * loadData call the gateway first and only then post their UI step.
 */
package app.navigation6

import activitytracking.ActivityContextHolder
import app.favourite.contract.FavouriteGateway
import navigation.NavigationParams
import app.navigation2.FlowNavigator
import app.navigation2.PaymentScreen
import app.navigation3.NavigationParamsLauncher
import app.result.Result
import com.belronex.passengerapp.presentation.screens.pairing.finalization.destination.PairingDestinationFragment
import com.belronex.passengerapp.presentation.screens.pairing.openInSheet
import ui.StringResolver.findNavController
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/**
 * Each nested call that posts again from inside a posted block is already on the UI thread, and
 * Activity.runOnUiThread runs such work immediately rather than queueing it.
 */
class PairingCoordinatorImpl(
    val activityProvider: ActivityContextHolder,
    private val paymentRepository: FavouriteGateway,
    private val navigator: FlowNavigator,
    private val dialogController: NavigationParamsLauncher,
) : PaymentScreen {

    override fun onCancel() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.clearSelection()
        }
    }

    override fun selectCard(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.selectCard(card)
        }
    }

    /**
     * The gateway call finishes before the add-card navigation is posted, so navigation follows
     * the repository update.
     */
    override suspend fun save() {
        paymentRepository.onSuccess()
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.navigate(params = NavigationParams.AddCreditCard)
        }
    }

    /**
     * Only a successful cached state leads to navigation; an error state does nothing.
     */
    override suspend fun submit() {
        when (val cached = paymentRepository.currentState()) {
            is Result.SuccessResult -> {
                // runOnUiThread returns Unit, so the let block, and with it the early return, runs
                // only when an activity was present.
                if (cached.data.pairingIntentId != null) {
                    // Without a current activity this falls through to the second navigation.
                    activityProvider.getCurrentActivity()?.runOnUiThread { close() }?.let { return }
                }
                // Reached when pairingIntentId is null, and also when no activity was available to
                // post close().
                activityProvider.getCurrentActivity()?.runOnUiThread { showError() }
            }

            is Result.ErrorResult -> Unit
        }
    }

    override fun close() {
        activityProvider.getCurrentActivity()?.runOnUiThread { navigator.pop() }
    }

    /** The finalization's destination: the destination search opens in the booking screen's sheet. */
    override fun release() {
        // Unlike the other methods, the current activity is passed on without a null check and
        // without posting to the UI thread.
        openInSheet(activityProvider.getCurrentActivity(), PairingDestinationFragment())
    }

    override fun retry() {
        activityProvider.getCurrentActivity()?.runOnUiThread { clearSelection() }
    }

    override fun loadState() {
        activityProvider.getCurrentActivity()?.runOnUiThread { refresh() }
    }
    override fun refresh() {
        activityProvider.getCurrentActivity()?.runOnUiThread { paymentRepository.onSuccess() }
    }
    override fun addFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread { navigator.navigate(params = NavigationParams.SelectFavourite(favourite)) }
    }
    override fun clearSelection() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showError() }
    }
    override fun showError() {
        activityProvider.getCurrentActivity()?.runOnUiThread { navigator.showError() }
    }
    override fun confirmPairing(
        pairingInfo: DomainPairingInfo,
        pairingIntentId: String
    ) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.navigate(params = NavigationParams.ConfirmPairing(pairingInfo, pairingIntentId))
        }
    }
    override fun onStart() {
        activityProvider.getCurrentActivity()?.runOnUiThread { dismiss() }
    }
    /**
     * Returns Unit whether or not an activity was available, so the result does not show if
     * navigator.dismiss() ran.
     */
    override fun dismiss(): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread { navigator.dismiss() }
        return Unit
    }
    /**
     * The destination argument is not read; when an activity is present this only calls
     * navigator.pop().
     */
    override suspend fun navigateTo(destination: NavigationParams?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.pop()
        }
    }
    /**
     * Called directly, without an activity lookup or posting to the UI thread.
     */
    override fun handleResult(params: NavigationParams.Launch) {
        dialogController.open(params)
    }
    /**
     * Not part of the PaymentScreen contract; findNavController is called on the current activity,
     * which may be null.
     */
    fun getPaymentSheetState() = activityProvider.getCurrentActivity().findNavController()
    override suspend fun loadData() {
        paymentRepository.onSuccess()
        // retry goes through clearSelection to showError, so loading data ends in
        // navigator.showError() once the gateway call returns.
        activityProvider.getCurrentActivity()?.runOnUiThread { retry() }
    }
    override fun showMessage(title: String?, message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { navigator.showMessage(title, message) }
    }
}
