package app.addresssearch

import shared.TextState
import androidx.lifecycle.viewModelScope
import app.navigation2.PaymentScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind picks the behaviour: 0 is a query change on the search screen, anything else adds a
 * favourite.
 */
internal class SearchAddressFunctionRef(
    private val viewModel: Any,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as TextState
                val viewModel = viewModel as AddressSearchViewModel
                val newText = p1.content.text
                viewModel.queryState.value = p1
                // Cancels the previous fetch so stale suggestions cannot land after newer ones.
                viewModel.navigator?.cancel()
                // Text equal to the selected address description triggers no fetch, avoiding a
                // search for the selection itself.
                if (newText != viewModel.selectedAddress?.description) {
                    viewModel.navigator = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.fetchSuggestions(newText)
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
