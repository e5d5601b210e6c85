package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import analytics.events2.Prebook7DaysDialogViewedBookingEvent
import app.booking.offer.OfferViewModel
import app.ui.common.BaseViewModel
import app.screens.caltarix.BaseRequestViewModel
import app.ui.common.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind picks receiver and action: 0 clears search, 1 clears the name field, 2 tracks a dialog view,
 * else resumes analytics.
 */
internal class SearchAddressActionRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as AddressSearchViewModel
                with(viewModel) {
                    // Clears the shared list in place, then posts its empty mapping.
                    val emptiedSuggestionList = suggestions
                    emptiedSuggestionList.clear()
                    suggestionsState.postValue(mapToUiItems(emptiedSuggestionList))
                    selectedItemState.postValue(null)
                    // Selection is reset before the query so the empty text is not matched against
                    // it.
                    address = null
                    queryState.value = TextFieldValue("")
                    // Suggestions are reloaded off the main thread once the state is cleared.
                    // The fetch for the earlier text is cancelled, so it cannot land after this.
                    job?.cancel()
                    job = viewModelScope.launch(Dispatchers.IO) {
                        RefreshSuggestionsContinuation(viewModel, forceRefresh = false)()
                    }
                }
            }

            1 -> {
                val viewModel = receiver as BaseRequestViewModel
                with(viewModel) {
                    setName(null)
                }
            }

            2 -> {
                val viewModel = receiver as OfferViewModel
                with(viewModel) {
                    trackAsync(analyticsTracker, Prebook7DaysDialogViewedBookingEvent)
                }
            }

            else -> {
                val viewModel = receiver as BaseViewModel
                viewModel.onResume()
            }
        }
    }
}
