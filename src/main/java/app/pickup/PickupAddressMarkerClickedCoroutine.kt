/*
 * Reports a pickup-address marker click by sending one analytics event through the pickup view
 * model.
 */
package app.pickup

import analytics.events2.SetPickupSelectedPickupEvent
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel

internal suspend fun PickupAddressMarkerClickedCoroutine(viewModel: PickupAddressViewModel) {
    // Only tracks the event; nothing else on either view model is changed here.
    viewModel.pickupViewModel.uiEventSender.track(SetPickupSelectedPickupEvent.event)
}
