package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.booking.compose.createPlacedBookingEditViewModel
import androidx.core.os.bundleOf
import app.injection.AppComponent
import app.prebooking.openConfirmationEditSearch
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment
import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment
import app.prebooking.EditPrebookingConfirmationViewModel
import androidx.fragment.app.DialogFragment
import app.booking.address.AirportAddressChecker
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.data.FunctionReferenceAdapter
import app.favourites.ShortTimeFormatter
import app.navigation2.BookingScreen
import app.prebooking.PrebookingSelectionViewModel
import flightinfo2.FlightInfoValidator
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import kotlin.reflect.KFunction2
import soltatro.GetDomainSoltaTroUseCase
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl

/**
 * The edit screen of a prebooking just confirmed (the confirmation's edit, the place-booking
 * coordinator's onSkip), its view model as PrebookingModule2 makes it, on the graph's current booking
 * and backend clients. Its moves are the place-booking coordinator's members that the module's
 * references call (loadRoute, observeAddress, loadFavourites); the date move (the coordinator's
 * onReady, empty) opens the edit's date sheet on the current activity, the pickup and destination
 * moves (onCreate, onAction, empty) their searches over the edit in the booking sheet, and the vehicle
 * move (setCountry, empty) the vehicle list of the booked vehicle's fleet, as the history's edit does;
 * the via and flight moves are the coordinator's goToSetViaAddress and goToEditPrebookingFlightInfoSelection.
 */
internal fun AppComponent.createEditPrebookingConfirmationViewModel(): EditPrebookingConfirmationViewModel {
    val booking = createPlaceBookingCoordinator()
    return createPlacedBookingEditViewModel(
        ::EditPrebookingConfirmationViewModel,
        { contextProvider.get().getCurrentActivity()?.let { EditPrebookingConfirmationDateFragment().show(it.supportFragmentManager, null) } },
        { contextProvider.get().openConfirmationEditSearch(SearchPrebookingConfirmationPickupAddressFragment()) },
        { contextProvider.get().openConfirmationEditSearch(SearchPrebookingConfirmationDestinationAddressFragment()) },
        booking::goToSetViaAddress,
        booking::goToEditPrebookingFlightInfoSelection,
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

/**
 * The flight sheet of a just-confirmed prebooking's edit screen (the edit's flight row), its view model made as the
 * history's flight sheet's is: the flight is saved on the placed booking in memory, the edit screen reads the booking
 * again and the sheet closes; the arrival time is the booking screen's time picker (the coordinator's goToTimePicker).
 */
internal fun AppComponent.createEditPrebookingConfirmationCaltaRixViewModel(sheet: DialogFragment): PrebookingSelectionViewModel {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val edit = sheet.parentFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationFragment>().first().viewModel
    @Suppress("UNCHECKED_CAST")
    val goToTimePicker = FunctionReferenceAdapter(2, createPlaceBookingCoordinator(), BookingScreen::class.java, "goToTimePicker",
        "goToTimePicker(Ljava/time/ZonedDateTime;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1) as KFunction2<*, *, *>
    return PrebookingSelectionViewModel(application(), ShortTimeFormatter(), GetBookingFlightInfoUseCaseImpl(inMemory),
        GetBookingDateUseCaseImpl(inMemory),
        SavePlacedBookingFlightInfoUseCase(inMemory, createCurrentBookingHolder(), FlightInfoValidator(), GetDomainSoltaTroUseCase(AirportAddressChecker())),
        goToTimePicker, edit::fetchPreBooking, sheet::dismiss, createAnalyticsTracker(), FlightInfoValidator(), configurationRepositoryProvider.get())
}
