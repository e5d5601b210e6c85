/*
 * A sealed set of booking activity events, so a when over it can be exhaustive. Three are
 * data-free singletons, while marker selection carries an AddressFieldType and menu opening
 * carries the wanted open state.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import com.belronex.core.presentation.AddressFieldType

sealed class BookingActivityEvent {
    data object ContentUpdatedEvent : BookingActivityEvent()
    data class OnMarkerSelectedEvent(val addressFieldType: AddressFieldType) : BookingActivityEvent()
    data class OpenMenuEvent(val shouldMenuBeOpen: Boolean) : BookingActivityEvent()
    data object PickupMapPinSelectedEvent : BookingActivityEvent()
    data object EtaFetchedEvent : BookingActivityEvent()
}
