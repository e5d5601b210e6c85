package app.addresssearch

import app.navigation2.PaymentScreen
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Function reference that either handles a selected auto-complete entry on a
 * [AddressSearchViewModel] or loads the state of a [PaymentScreen].
 */
class SuggestionSelectedReference(
  private val receiver: Any?,
  private val arity: Int
) : (Any?) -> Any? {
    /**
     * The arity picks which receiver this reference is bound to: 0 means an AddressSearchViewModel
     * taking an item key, anything else means a PaymentScreen; a wrong pairing fails on the casts
     * below with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0  -> {
                val p1 = p1 as String
                val viewModel = receiver as AddressSearchViewModel
                // An unknown key yields null and the call does nothing but return Unit.
                val item = viewModel.findItemById(p1)
                if (item != null) {
                    if (item is AddressAutoCompleteSuggestion) {
                        // Cancelling the previous details fetch first keeps an older, slower
                        // request from finishing after a newer selection.
                        viewModel.task?.cancel(null)
                        // Suggestions without coordinates need their details fetched first
                        if (item.address.coordinates == null) {
                            // Only this branch is stored in task, so only a pending
                            // details fetch can be cancelled by a later selection.
                            viewModel.task = viewModel.viewModelScope.launch(Dispatchers.IO) {
                                SuggestionSelectedContinuation(viewModel, item)()
                            }
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                SuggestionDetailsContinuation(viewModel, item)()
                            }
                        }
                    } else if (item is AddressAutoCompleteFavourite) {
                        viewModel.task?.cancel(null)
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            FavouriteSelectedContinuation(viewModel, item)()
                        }
                    } else if (item is AddressAutoCompleteRecent) {
                        viewModel.task?.cancel(null)
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            RecentSelectedContinuation(viewModel, item)()
                        }
                    }
                }
                // Every view-model path returns Unit right away; selection work continues on the
                // IO dispatcher after this returns.
                return Unit
            }
            else  -> {
                // Any arity other than 0 returns whatever loadState produces instead of Unit.
                val screen = receiver as PaymentScreen
                return screen.loadState()
            }
        }
    }
}
