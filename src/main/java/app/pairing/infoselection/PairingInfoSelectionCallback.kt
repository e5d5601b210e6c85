/*
 * Dispatches one callback object to one of five receivers according to `kind`. Each receiver is
 * cast to its expected type. Only kind 0 carries the pairing logic; it is the row-tap handler that
 * `PairingInfoSelectionViewModel.buildSuggestionItems` attaches to each suggestion. Kinds 1–3 and
 * the fallback pass `p1` straight to a single member of their receiver.
 */
package app.pairing.infoselection

import analytics.events2.PairPaySearchDriverSelectedEvent
import androidx.lifecycle.viewModelScope
import app.booking.domain.Booking2
import app.challenge.ChallengeViewModelBase
import app.challenge.model.ChallengeTasks
import app.navigation.history.HistoryCoordinator
import app.navigation2.FavouritesScreen
import payment3.PaymentResultHandler
import app.ui.common.trackAsync
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Bound member reference shared by several screens; [kind] selects the target member. */
class PairingInfoSelectionCallback(
    private val kind: Int,
    private val receiver: Any
) : (Any?) -> Any? {

    /**
     * The result is whatever the selected member returns, or Unit for kind 0.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // `p1` is the tapped row's position in the currently posted suggestion list.
                val index = (p1 as Number).toInt()

                val viewModel = this.receiver as PairingInfoSelectionViewModel
                viewModel.trackAsync(viewModel.navigator, PairPaySearchDriverSelectedEvent)

                val suggestions = viewModel.pairingSuggestions.value
                val suggestionItems = viewModel.suggestionItems

                // `getOrNull` turns an index that is out of range, or a missing list, into a null
                // selection, so nothing further happens.
                val item = suggestions?.getOrNull(index)
                // Maps the tapped row back to its domain record by matching `bookingReferenceId`
                // against the view model's raw results.
                viewModel.selectedPairingInfo = item?.let { selectedItem ->
                    suggestionItems.first { it.bookingReferenceId == selectedItem.bookingReferenceId }
                }

                viewModel.selectedPairingInfo?.let {
                    // Reposting the rows with a selection set marks the chosen row as confirming
                    // and makes every row unclickable.
                    viewModel.pairingSuggestions.postValue(viewModel.buildSuggestionItems(suggestionItems))

                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.confirmPairingInfo(it)
                    }.invokeOnCompletion {
                        viewModel.requestDismiss()
                    }
                    Unit
                }
                Unit
            }

            1 -> {
                val viewModel = this.receiver as ChallengeViewModelBase
                viewModel.handleTasks(p1 as ChallengeTasks?)
            }

            2 -> (this.receiver as HistoryCoordinator).navigateToEditPrebooking(p1 as Booking2)
            // Starts the suspending `refreshList` with the caller's continuation. It returns
            // either its result or the suspension marker.
            3 -> (this.receiver as FavouritesScreen)::refreshList.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            else -> {
                val paymentResultHandler = this.receiver as PaymentResultHandler
                paymentResultHandler.handlePaymentResult(p1 as PaymentSheetResult)
            }
        }
    }
}
