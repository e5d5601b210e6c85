package app.history.di

import androidx.lifecycle.viewModelScope
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel
import app.addresssearch.SearchHistoryEditPrebookingPickupAddressViewModel
import app.addresssearch.SearchHistoryEditPrebookingViaAddressViewModel
import app.booking.callbacks.TripClearAdapter
import app.prebooking.onViaSetJob
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase
import app.bindings.EmptyHolder
import app.di.modules.DestinationAddressModule
import app.booking.callbacks.FavouriteSaveAdapter
import app.booking.callbacks.TripSelectionAdapter
import app.booking.callbacks.TripSelectionCheckAdapter
import app.locale.api.LocaleAwareApi
import app.navigation.history.HistoryCoordinator
import app.prebooking.PickupAddressSetAction
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase
import app.booking.state.BookingState
import kotlinx.coroutines.launch
import app.booking.address.AirportAddressChecker
import app.favourites.ShortTimeFormatter
import app.history.HistoryPrebookingPaymentViewModel
import app.history.cancellation.CancellationReasonListViewModel
import app.di.modules.CancellationReasonsModule
import app.booking.callbacks.EmptyHolderK
import app.support.RideSupportConfig
import net.zalvilix.PendingRequests
import app.injection.AppComponent
import flightinfo2.FlightInfoValidator
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import soltatro.GetDomainSoltaTroUseCase
import app.booking.NonBlankValidator
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.di.modules.CaltaRixModule
import app.history.HistoryPrebookingActionsViewModel
import app.injection.ViewModelFactory
import app.validation.ValueValidator
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl

/**
 * The reasons asked after a prebooking is cancelled in the history, made by CancellationReasonsModule
 * on the ride reasons (RideSupportConfig), for the cancelled booking the edit screen holds in memory;
 * closing the sheet is the coordinator's showBookingsList, and "other" opens the custom reason's
 * sheet (showErrorMessage), as the module binds them.
 */
fun AppComponent.createHistoryCancellationReasonListViewModel(pendingRequests: PendingRequests): CancellationReasonListViewModel =
    CancellationReasonsModule.provideCancellationReasonListViewModel(EmptyHolderK(), application(), createHistoryCoordinator(),
        RideSupportConfig(), createAnalyticsTracker(), pendingRequests).also { viewModel ->
        viewModel.viewModelScope.launch {
            (createFetchCurrentInMemoryBookingUseCase().getCurrentBookingFromMemory() as? BookingState.Placed)
                ?.let { viewModel.bookingReference = it.domainBooking.bookingId }
        }
    }

/**
 * The edit screen's pickup search, as PickupAddressModule3 makes it: the picked address is saved on
 * the booking in memory, the edit screen (in the activity's store) takes it up (its
 * onPickupAddressSet, PickupAddressSetAction), and the search closes through the coordinator's
 * showFeedback, a pop as the destination search's dismissal is (the module's PickupAddressDismissHandler
 * exists nowhere).
 */
fun AppComponent.createHistoryEditPickupSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi): SearchHistoryEditPrebookingPickupAddressViewModel {
    val coordinator = createHistoryCoordinator()
    val edit = ViewModelProvider(fragment.requireActivity())[HistoryPrebookingPaymentViewModel::class.java]
    return SearchHistoryEditPrebookingPickupAddressViewModel(application(), helper, details, coordinator::showFeedback,
        TripSelectionCheckAdapter(1, coordinator, HistoryCoordinator::class.java, "logTrackingEvent", "logTrackingEvent(Lnavigation/NavigationParams\$TrackingParams;)V", 0),
        FavouriteSaveAdapter(1, coordinator, HistoryCoordinator::class.java, "navigateToFavouriteRide", "navigateToFavouriteRide(Lcom/belronex/core/domain/model/favourites/DomainFavourite;)V", 0),
        createAnalyticsTracker(), SavePlacedCurrentBookingPickupAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder()),
        { PickupAddressSetAction(edit)() })
}

/**
 * The edit screen's destination search, made by DestinationAddressModule: closing
 * it is the coordinator's showCancelDialog (the module's onDestinationAddressDismissed, kind 1 of its
 * SwitchableSimpleAction), the picked address handed on as the pickup search does.
 */
fun AppComponent.createHistoryEditDestinationSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi): SearchHistoryEditPrebookingDestinationAddressViewModel =
    DestinationAddressModule.provideDestinationAddress(EmptyHolder(), application(), helper, details,
        SavePlacedCurrentBookingDestinationAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder()),
        createAnalyticsTracker(), ViewModelProvider(fragment.requireActivity())[HistoryPrebookingPaymentViewModel::class.java],
        createHistoryCoordinator())

/**
 * The edit screen's via search (its pickup row's add-via icon opens it): the picked address is added
 * to the booking's vias, the edit screen reads its vias again (onViaSetJob), and the search
 * closes through the coordinator's showProfile, the dismissal TripClearAdapter calls.
 */
fun AppComponent.createHistoryEditViaSearchViewModel(fragment: Fragment, helper: DefaultAddressAutoCompleteHelper,
    details: LocaleAwareApi): SearchHistoryEditPrebookingViaAddressViewModel {
    val coordinator = createHistoryCoordinator()
    val edit = ViewModelProvider(fragment.requireActivity())[HistoryPrebookingPaymentViewModel::class.java]
    return SearchHistoryEditPrebookingViaAddressViewModel(application(), helper, details,
        TripClearAdapter(0, coordinator, HistoryCoordinator::class.java, "onViaAddressDismissed", "onViaAddressDismissed()V", 0),
        TripSelectionAdapter(1, coordinator, HistoryCoordinator::class.java, "logTrackingEvent", "logTrackingEvent(Lnavigation/NavigationParams\$TrackingParams;)V", 0),
        coordinator::navigateToFavouriteRide, createAnalyticsTracker(),
        SavePlacedCurrentBookingViaAddressUseCase(createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder()),
        { edit.onViaSetJob() })
}

/**
 * The edit screen's flight sheet, as CaltaRixModule makes its view model: the flight is saved on the
 * booking in memory, the edit screen (in the activity's store) reads it again (onFlightInfoUpdated), and the sheet, a
 * dialog of the history's graph, closes through the coordinator's pop; the arrival time is the coordinator's time picker.
 */
fun AppComponent.createHistoryEditCaltaRixViewModel(edit: ViewModelFactory<HistoryPrebookingPaymentViewModel>): HistoryPrebookingActionsViewModel {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    return CaltaRixModule.provideCaltaRixViewModel(EmptyHolderK(), application(), ShortTimeFormatter(), ValueValidator(NonBlankValidator()),
        SavePlacedBookingFlightInfoUseCase(inMemory, createCurrentBookingHolder(), FlightInfoValidator(), GetDomainSoltaTroUseCase(AirportAddressChecker())),
        GetBookingFlightInfoUseCaseImpl(inMemory), GetBookingDateUseCaseImpl(inMemory), createAnalyticsTracker(), createHistoryCoordinator(),
        edit, contextProvider.get(), FlightInfoValidator(), configurationRepositoryProvider.get())
}
