/*
 * Forwards each address the view model posts to selectedAddress to the object returned by
 * createBinding, through onFavouriteAddressSelected, while the view itself is built by the base
 * search fragment.
 */
package app.favourites.edit2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.addresssearch.BaseSearchAddressFragment
import com.belronex.core.domain.model.address.DomainAddress
import favourites.flow.FavouritesViewModel

internal abstract class BaseFavouriteFragment<T : BaseFavouriteViewModel>(
    clazz: Class<T>
): BaseSearchAddressFragment<T>(clazz) {

    abstract fun createBinding(): FavouritesViewModel?

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The observer is bound to viewLifecycleOwner, so it ends with the view; a null from
        // createBinding drops the address.
        viewModel.selectedAddress.observe(
            viewLifecycleOwner,
            Observer<DomainAddress?> { address -> createBinding()?.onFavouriteAddressSelected(address) }
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
