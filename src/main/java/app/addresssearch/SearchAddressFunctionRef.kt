/*
 * One-argument callback that, for kind 0, stores the edited query text and refetches suggestions;
 * for any other kind, adds a favourite to a payment screen.
 */
package app.addresssearch

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.navigation2.PaymentScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchAddressFunctionRef(
    private val viewModel: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as TextFieldValue
                val viewModel = viewModel as AddressSearchViewModel
                val newText = p1.text
                viewModel.queryState.value = p1
                // The fetch for the earlier text is cancelled first, so a stale result cannot
                // arrive after a newer one.
                viewModel.job?.cancel()
                // Text identical to the selected address's description starts no new fetch, though
                // the old one is still cancelled.
                if (newText != viewModel.address?.description) {
                    viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.refreshSuggestions(newText, showLoading = false, forceRefresh = false)
                    }
                }
            }

            else -> {
                val p1 = p1 as DomainFavourite
                val viewModel = viewModel as PaymentScreen
                viewModel.addFavourite(p1)
            }
        }
    }
}
