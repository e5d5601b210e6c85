package app.pickup

import analytics.events2.FavouriteAddressSelectedPickupEvent
import analytics.events2.FavouriteHomeSelectedPickupEvent
import analytics.events2.FavouriteWorkSelectedPickupEvent
import app.fields.CurrentLocationFieldType
import app.ui.common.trackEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Records one analytics event per favourite type, then sets the favourite as the booking's
 * destination (the current-location field, as the address search reads it) and goes on. The when
 * is exhaustive over the three types, so a new type will not compile until it gets an event.
 */
suspend fun PickupViewModel.pickupFavouriteSelectedCoroutine(favourite: DomainFavourite) {
                when (favourite.type) {
                    DomainFavouriteType.HOME -> uiEventSender.trackEvent(FavouriteHomeSelectedPickupEvent)
                    DomainFavouriteType.WORK -> uiEventSender.trackEvent(FavouriteWorkSelectedPickupEvent)
                    DomainFavouriteType.CUSTOM -> uiEventSender.trackEvent(FavouriteAddressSelectedPickupEvent)
                }

                // The address is updated before fetch so that the options are fetched for the
                // chosen favourite.
                locationRepository.updateAddress(addressType = CurrentLocationFieldType, domainAddress = favourite.address)
                pickupOptionsProvider()
            }
