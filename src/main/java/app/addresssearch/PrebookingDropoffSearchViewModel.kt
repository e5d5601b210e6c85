/*
 * Declares the pre-booking dropoff search view model as a DestinationViewModel with no code of its
 * own. Every constructor argument is passed on unchanged and in the same order, so searching,
 * selection, favourites and navigation all come from the base class.
 */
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
import app.coupon.model.AddressInputFieldModel
import com.belronex.core.domain.model.address.DomainAddress
import navigation.NavigationParams

/**
 * onFavouriteAction is a suspend function, so it can only be called from a coroutine; onConfirm
 * may be null, and onSuccess may return any value, which the base class receives as given.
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
    onFavouriteAction: suspend () -> Unit,
    onSuccess: (NavigationParams) -> Any?,
    onConfirm: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)?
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
