/*
 * Declares a module-internal subclass of SaveFavouriteViewModel that hands its seven constructor
 * arguments to the parent unchanged and in the same order. It adds no members of its own, so all
 * behaviour, including when onDismiss and onAddressSelected are called, comes from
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

internal class AddFavouriteAddressViewModelFactory(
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
