/*
 * Shared base for the favourite search screens: it resolves favouriteType, then lets a subclass
 * act on the picked address when the search reports a selection. onStart(type) must run first so
 * the type is set before the inherited onStart. onSelection delegates to saveFavourite, and
 * subclasses post the address to selectedAddress for the fragment to observe.
 */
package app.favourites.edit2

import android.app.Application
import analytics.Analytics
import analytics.events.FavouriteAddressViewedEvent
import androidx.lifecycle.MutableLiveData
import app.addresssearch.AddressSearchViewModel
import app.locale.api.LocaleAwareApi
import navigation.NavigationParams
import app.navigation5.NavigationParamsProvider
import app.result.Result
import app.ui.common.trackAsync
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import address.autocomplete.AddressAutoCompleteFetcher as AddressAutoCompleteHelper

internal abstract class BaseFavouriteViewModel(
    application: Application,
    addressAutoCompleteHelper: AddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    onDismiss: () -> Unit,
    val favouriteSource: NavigationParamsProvider,
    val analytics: Analytics
) : AddressSearchViewModel(application, addressAutoCompleteHelper, localeApi, onDismiss, null, null) {

    /**
     * Stays null until onStart(type) assigns it.
     */
    var favouriteType: DomainFavouriteType? = null
    val selectedAddress = MutableLiveData<DomainAddress>()

    abstract suspend fun saveFavourite()

    final override suspend fun onSelection() = saveFavourite()

    final override fun configureAnalytics() {
        trackAsync(analytics, FavouriteAddressViewedEvent)
    }

    /**
     * Type must be resolved before the search screen's onStart so anything it triggers already
     * sees favouriteType.
     */
    fun onStart(type: DomainFavouriteType?) {
        // Without an explicit type, use the one from the navigation params, or CUSTOM if there is none.
        favouriteType = type ?: when (val result = favouriteSource.getNavigationParams()) {
            is Result.Success -> {
                val params = result.data
                // For example, a Success carrying a params object that is not
                // NavigationParams.Favourite still yields CUSTOM; only a Favourite supplies its
                // own type.
                if (params is NavigationParams.Favourite) params.favouriteType else DomainFavouriteType.CUSTOM
            }
            is Result.Error -> DomainFavouriteType.CUSTOM
        }
        onStart()
    }
}
