/*
 * Delete variant of the favourite screen: the title names the home, work or custom favourite being
 * removed. Choosing an address posts it to selectedAddress and then runs the optional repository
 * action.
 */
package app.favourites.edit2

import android.app.Application
import analytics.Analytics
import app.R
import app.locale.api.LocaleAwareApi
import app.navigation5.NavigationParamsProvider
import app.tips.settip.ActionReference
import app.resources.resolveString as getString
import app.resources.formatString as getString
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import pairing.payment.OnPreAuthErrorDismissedReference
import address.autocomplete.AddressAutoCompleteFetcher as AddressAutoCompleteHelper

internal class DeleteFavouriteViewModel(
    application: Application,
    navigationSource: NavigationParamsProvider,
    addressAutoCompleteHelper: AddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    onDismiss: OnPreAuthErrorDismissedReference,
    analytics: Analytics,
    val repository: ActionReference?
) : BaseFavouriteViewModel(application, addressAutoCompleteHelper, localeApi, onDismiss, navigationSource, analytics) {

    /**
     * HOME and WORK get their own strings; CUSTOM, any other type and a favouriteType that is
     * still null all fall to the custom title.
     */
    override fun getScreenTitle(): String = when (favouriteType) {
        DomainFavouriteType.HOME -> getString(R.string.ada_favourites_delete_home)
        DomainFavouriteType.WORK -> getString(R.string.ada_favourites_delete_work)
        else -> getString(R.string.ada_favourites_delete_custom)
    }

    override suspend fun saveFavourite() {
        // The address is posted before the action runs, so observers receive it even when
        // repository is null.
        selectedAddress.postValue(address)
        repository?.invoke()
    }
}
