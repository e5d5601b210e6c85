package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.booking.compose.createPlacedBookingEditViewModel
import androidx.core.os.bundleOf
import app.injection.AppComponent
import app.prebooking.openConfirmationEditSearch
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment
import app.prebooking.EditPrebookingConfirmationViewModel

/**
 * The edit screen of a prebooking just confirmed (the confirmation's edit, the place-booking
 * coordinator's onSkip), its view model as PrebookingModule2 makes it, on the graph's current booking
 * and backend clients. Its moves are the place-booking coordinator's members that the module's
 * references call (loadRoute, observeAddress, loadFavourites); the date move (the coordinator's
 * onReady, empty) opens the edit's date sheet on the current activity, the pickup and destination
 * moves (onCreate, onAction, empty) their searches over the edit in the booking sheet, the via move
 * (a reference that exists nowhere) the via search, and the vehicle move (setCountry, empty) the
 * vehicle list of the booked vehicle's fleet, as the history's edit does; the flight move names a
 * reference that exists nowhere, and does nothing.
 */
internal fun AppComponent.createEditPrebookingConfirmationViewModel(): EditPrebookingConfirmationViewModel {
    val booking = createPlaceBookingCoordinator()
    return createPlacedBookingEditViewModel(
        ::EditPrebookingConfirmationViewModel,
        { contextProvider.get().getCurrentActivity()?.let { EditPrebookingConfirmationDateFragment().show(it.supportFragmentManager, null) } },
        { openConfirmationEditSearch(SearchPrebookingConfirmationPickupAddressFragment()) },
        { openConfirmationEditSearch(SearchPrebookingConfirmationDestinationAddressFragment()) },
        { _ -> openConfirmationEditSearch(SearchPrebookingConfirmationViaAddressFragment().apply { arguments = bundleOf() }) },
        {},
        { fleetId: String ->
            contextProvider.get().getCurrentActivity()?.let { activity ->
                EditPrebookingConfirmationVehicleListFragment().apply { arguments = bundleOf("fleetId" to fleetId) }
                    .show(activity.supportFragmentManager.beginTransaction().addToBackStack(null), null)
            }
        },
        { booking.loadRoute() },
        booking::observeAddress,
        booking::loadFavourites,
    )
}
