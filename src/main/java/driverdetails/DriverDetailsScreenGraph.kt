package driverdetails

import app.booking.offer.createUpdateBookingUseCase
import app.booking.cancel.CancelBookingUseCase
import app.currentbooking.CurrentBookingLookup
import app.di.modules.HistoryEditModule
import app.di.modules.ReservedFareCache
import app.currentbooking.FetchAndUpdateCurrentBookingAsyncUseCase
import app.favourites.CurrencyAmountFormatter
import app.injection.AppComponent
import app.locale2.LoadBookingUseCase
import app.location2.FetchCurrentCoordinatesUseCaseImpl
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.permission.PermissionRequester
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import androidx.fragment.app.FragmentActivity
import app.injection.BookingPaymentAuthorizationArgs
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import location.LocationPermissionHandler
import payment3.NativePaymentClient
import paymentlauncher.StripeConfig

/**
 * The driver details' view model as CouponFactory's provideCouponViewModel makes it, on the graph's
 * current booking and backend clients. Its moves are the ride-tracking coordinator's: the
 * cancellation reasons, the end of the ride's tracking, the step's update, the call sheet and the
 * share sheet, the ride's tip sheet and the via editing, and the booking's payment authorization.
 */
fun AppComponent.createDriverDetailsViewModel(activity: FragmentActivity): DriverDetailsViewModel {
    val application = application()
    val repository = createBookingRepository()
    val current = currentBookingRepositoryProvider.get()
    val holder = createCurrentBookingHolder()
    val coordinator = createElnoViaCoordinator()
    val permissions = PermissionRequester(activity)
    val permissionHandler = LocationPermissionHandler().also { it.permissions = permissions }
    val location = FetchCurrentCoordinatesUseCaseImpl(locationRepositoryProvider.get(), permissions, permissionHandler)
    val updateBooking = createUpdateBookingUseCase(repository, createPaymentRepository())
    return DriverDetailsViewModel(
        application,
        FetchAndUpdateCurrentBookingAsyncUseCase(repository, current),
        CurrentBookingLookup(repository, current),
        CancelBookingUseCase(repository),
        UpdatePaymentMethodUseCase(createPaymentFlow(), LoadBookingUseCase(repository), holder, updateBooking),
        CurrencyAmountFormatter(application),
        { bookingId -> coordinator.loadRoute(bookingId) },
        { coordinator.loadBanners() },
        { coordinator.loadSettings() },
        createAnalyticsTracker(),
        { coordinator.onRefresh() },
        { coordinator.loadOffers() },
        { url, fleetName -> coordinator.showInfo(url, fleetName) },
        // A payment method to authorise (its client secret, then the method) opens the booking's authorization dialog.
        { secret, method ->
            BookingPaymentAuthorizationFragment().apply { arguments = BookingPaymentAuthorizationArgs(method, secret).arguments }
                .show(activity.supportFragmentManager, null)
        },
        SendLivePassengerLocationUseCaseImpl(location, repository, appPreferencesProvider.get()),
        configurationRepositoryProvider.get(),
        HistoryEditModule.provideContextState(ReservedFareCache(), contextProvider.get(), sendbirdDelegate.value),
        // The via editing (goToViaEditing, the coordinator's reload).
        { coordinator.reload() },
        // Google Pay's payment data made a payment method at the card processor, as the other Google Pay results are.
        CreateStripeNativePaymentMethodUseCase(NativePaymentClient(StripeConfig())),
    )
}
