/*
 * Declares a module-internal subclass of SaveFavouriteViewModel for the manage-favourites flow,
 * passing all seven constructor arguments to the parent unchanged and in order. It declares no
 * members, so when onDismiss and onAddressSelected are called is decided entirely by
 * SaveFavouriteViewModel.
 */
package app.favourites.inject

import android.app.Application
import analytics.Analytics
import app.favourites.edit2.SaveFavouriteViewModel
import app.navigation5.NavigationParamsProvider
import app.locale.api.LocaleAwareApi
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper

internal class ManageFavouritesAddFavouriteAddressViewModelFactory(
  application: Application,
  navigationParamsProvider: NavigationParamsProvider,
  addressAutoCompleteHelper: DefaultAddressAutoCompleteHelper,
  localeAwareApi: LocaleAwareApi,
  onDismiss: () -> Unit,
  analytics: Analytics,
  onAddressSelected: (DomainFavouriteType, DomainAddress) -> Unit
) : SaveFavouriteViewModel(
  application,
  navigationParamsProvider,
  addressAutoCompleteHelper,
  localeAwareApi,
  onDismiss,
  analytics,
  onAddressSelected
)
