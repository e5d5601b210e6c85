/*
 * Builds the waiting-for-a-driver view model from the application graph's providers for one
 * activity. Repositories, location, fare and formatting helpers are made first. They are then
 * passed by position to the factory. The one activity-bound permission requester reaches the
 * live-location sender through the location use case.
 */
package zalvobex

import app.booking.offer.createFetchFareUseCaseImpl
import androidx.fragment.app.FragmentActivity
import app.booking.cancel.CancelBookingUseCase
import app.booking.callbacks.BookingViewModelModule
import app.booking.fee.BookingFeeMapper
import app.currentbooking.CurrentBookingLookup
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.CurrencyAmountFormatter
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.di.modules.DriverCancellationFactory
import app.injection.AppComponent
import app.location2.FetchCurrentCoordinatesUseCaseImpl
import app.permission.PermissionRequester
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import location.LocationPermissionHandler

/**
 * The waiting-for-a-driver screen's view model as DriverCancellationFactory's
 * provideDriverCancellationViewModel makes it, on the graph's current booking and backend clients.
 * Its moves are the ride-tracking coordinator's: the cancellation reasons, the end of the ride's
 * tracking step, the step's update and the call sheet.
 */
fun AppComponent.createZalvoBexViewModel(activity: FragmentActivity): ZalvoBexViewModel {
    val application = application()
    // The same repository and current-booking pair is shared by the fetch-and-update use case and
    // the lookup, so both read and write one booking state. The cancel and live-location use cases
    // get the same repository.
    val repository = createBookingRepository()
    val current = currentBookingRepositoryProvider.get()
    val coordinator = createElnoViaCoordinator()
    // The requester is tied to this activity, so a new view model must be built for each activity.
    val permissions = PermissionRequester(activity)
    // The handler takes the requester after construction, through the property, so the handler and
    // the location use case share the one requester.
    val permissionHandler = LocationPermissionHandler().also { it.permissions = permissions }
    // This location source is used only by the live-location sender in the factory call below.
    val location = FetchCurrentCoordinatesUseCaseImpl(locationRepositoryProvider.get(), permissions, permissionHandler)
    // These fares feed only the current-booking fare use case, together with the current booking.
    val fares = createFetchFareUseCaseImpl()
    // The arguments are positional, so their order must match the factory's parameter list. A
    // fresh BookingViewModelModule is made on every call.
    return DriverCancellationFactory.provideDriverCancellationViewModel(
        BookingViewModelModule(),
        application,
        FetchAndUpdateCurrentBookingAsyncUseCase(repository, current),
        CurrentBookingLookup(repository, current),
        CancelBookingUseCase(repository),
        coordinator,
        createAnalyticsTracker(),
        CurrencyAmountFormatter(application),
        FallbackDateFormatter(application),
        AppComponent.createFareDisplayFormatter(this),
        ShortTimeFormatter(),
        FetchCurrentBookingFareUseCase(current, fares),
        configurationRepositoryProvider.get(),
        BookingFeeMapper(application),
        SendLivePassengerLocationUseCaseImpl(location, repository, appPreferencesProvider.get()),
    )
}
