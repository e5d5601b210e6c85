package app.addresssearch

import app.R
import android.app.Application
import app.address.search.DestinationViewModel
import domain.usecase.analytics.Analytics
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.configuration.ConfigurationRepository
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import app.locale.api.LocaleAwareApi

/**
 * Same as the pickup variant, adds nothing to DestinationViewModel; a distinct type lets the
 * dropoff search get its own instance.
 */
class PrebookingDropoffSearchViewModel(
    application: Application,
    addressAutoCompleteHelper: DefaultAddressAutoCompleteHelper,
    localeAwareApi: LocaleAwareApi,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    currentBookingHolder: CurrentBookingHolder,
    analytics: Analytics,
    configurationRepository: ConfigurationRepository,
    onDismiss: () -> Unit,
    onFavouriteAction: (FavouriteActionEvent) -> Unit,
    onSuccess: (SuccessMessageEvent) -> Unit,
    onConfirm: (NavDirections) -> Unit
) : DestinationViewModel(
    application,
    addressAutoCompleteHelper,
    localeAwareApi,
    fetchCurrentInMemoryBookingUseCase,
    currentBookingHolder,
    analytics,
    configurationRepository,
    onDismiss,
    onFavouriteAction,
    onSuccess,
    onConfirm
) {
}
