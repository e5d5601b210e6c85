/*
 * Save variant of the favourite screen: titles ask to add a home, work or custom favourite, and a
 * selection is handed to the repository callback together with the resolved type. Subclasses
 * supply the callback, but they cannot change the title or the saving steps, because both are
 * final.
 */
package app.favourites.edit2

import android.app.Application
import analytics.Analytics
import app.R
import app.locale.api.LocaleAwareApi
import app.navigation5.NavigationParamsProvider
import app.resources.resolveString as getString
import app.resources.formatString as getString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import address.autocomplete.AddressAutoCompleteFetcher as AddressAutoCompleteHelper

internal abstract class SaveFavouriteViewModel(
    application: Application,
    navigationSource: NavigationParamsProvider,
    addressAutoCompleteHelper: AddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    onDismiss: () -> Unit,
    analytics: Analytics,
    val repository: (type: DomainFavouriteType, address: DomainAddress) -> Unit
) : BaseFavouriteViewModel(application, addressAutoCompleteHelper, localeApi, onDismiss, navigationSource, analytics) {

    final override fun getScreenTitle(): String = when (favouriteType) {
        DomainFavouriteType.HOME -> getString(R.string.ada_favourites_add_home)
        DomainFavouriteType.WORK -> getString(R.string.ada_favourites_add_work)
        else -> getString(R.string.ada_favourites_add_custom)
    }

    final override suspend fun saveFavourite() {
        // Nothing is posted or saved unless both favouriteType and address are non-null; for
        // example, a selection made before onStart(type) has run is dropped without notice.
        val type = favouriteType ?: return
        val address = address ?: return
        selectedAddress.postValue(address)
        repository.invoke(type, address)
    }
}
