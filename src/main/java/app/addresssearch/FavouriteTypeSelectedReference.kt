package app.addresssearch

import app.booking.offer.OfferViewModel
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationParams

/**
 * Function reference that either requests adding a favourite of the given type on a
 * [AddressSearchViewModel] or applies a business selection on an [OfferViewModel].
 */
class FavouriteTypeSelectedReference(
  private val receiver: Any?,
  private val arity: Int
) : (Any?) -> Any? {

    /**
     * Arity 0 expects an AddressSearchViewModel and a DomainFavouriteType; any other arity expects
     * an OfferViewModel and a Boolean. Mismatched arguments throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0  -> {
                val p1 = p1 as DomainFavouriteType
                val viewModel = receiver as AddressSearchViewModel
                // If no listener is set, the add-favourite request is dropped without notice.
                viewModel.onAddFavouriteRequested?.invoke(NavigationParams.CreateFavourite(p1))
            }

            else  -> {
                val p1 = p1 as Boolean
                val viewModel = receiver as OfferViewModel
                // The business selection is applied asynchronously on the IO dispatcher, so it may
                // not be visible when invoke returns.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.shouldShowBusinessPaymentPromptUseCase.process(p1)
                }
            }
        }
        return Unit
    }
}
