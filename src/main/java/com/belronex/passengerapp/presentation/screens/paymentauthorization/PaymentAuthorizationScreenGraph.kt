package com.belronex.passengerapp.presentation.screens.paymentauthorization

import app.booking.callbacks.ViewModelModule
import app.booking3.LocalizedBookingUseCase
import app.di.modules.BookingConfirmProviders
import app.di.modules.ContactModule
import app.di.modules.ReservedFareCache
import app.booking3.LocalizedPaymentUseCase
import app.hilt.injection.BookingPaymentAuthorizationViewModel
import app.hilt.injection.DeliveryPaymentAuthorizationViewModel
import app.injection.AppComponent
import app.navigation.dismissShownSheets
import app.locale2.LoadBookingUseCase
import booking.ClearBookingIdUseCase
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import confirmpayment.ConfirmPaymentUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pairing.payment.PairingPaymentAuthorizationViewModel

/**
 * The booking's payment authorization view model on the graph's current booking, booking and
 * payment clients, with the place booking coordinator's moves (named in the pairing variant's
 * provider): a confirmed booking closes the dialog and the offer screen under it, and the booking
 * screen's coordinator shows what follows; a dismissed error closes the dialog, back to the offer,
 * and a confirmed update or a dismissed error of a ride's payment method change closes it, back to
 * the driver details, whose polling the change stopped.
 */
fun AppComponent.createBookingPaymentAuthorizationViewModel(
    fragment: BookingPaymentAuthorizationFragment,
): BookingPaymentAuthorizationViewModel {
    val bookings = currentBookingRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    val repository = createBookingRepository()
    val dismissed: suspend () -> Unit = {
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) {
                val screens = fragment.parentFragmentManager
                fragment.dismissAllowingStateLoss()
                // The driver details under it (a ride's payment method change) follows the ride again.
                (screens.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment)?.viewModel?.startPolling()
            }
        }
    }
    val confirmed: suspend () -> Unit = {
        withContext(Dispatchers.Main) {
            if (fragment.isAdded) {
                val screens = fragment.parentFragmentManager
                fragment.dismissAllowingStateLoss()
                (screens.findFragmentById(R.id.id_7f090057) as? OfferFragment)?.let { screens.beginTransaction().remove(it).commit() }
            }
        }
        createPlaceBookingCoordinator().submit()
    }
    return BookingPaymentAuthorizationViewModel(
        application(),
        repository,
        LocalizedBookingUseCase(inMemory, repository, holder),
        LocalizedPaymentUseCase(inMemory, repository, holder),
        ConfirmPaymentUseCaseImpl(createPaymentRepository(), bookings),
        ClearBookingIdUseCase(bookings),
        inMemory,
        confirmed,
        dismissed,
        dismissed,
        dismissed,
        createAnalyticsTracker(),
        LoadBookingUseCase(repository),
    )
}

/**
 * The pairing's payment authorization view model, made by its provider: a confirmed booking
 * goes to the pairing coordinator's submit, every dismissal to its loadData (the moves the
 * provider's references name onBookingConfirmed and onPaymentAuthorizationDismissed).
 */
fun AppComponent.createPairingPaymentAuthorizationViewModel(): PairingPaymentAuthorizationViewModel {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    val repository = createBookingRepository()
    return BookingConfirmProviders.provideBookingConfirmViewModel(
        ViewModelModule(),
        application(),
        LocalizedBookingUseCase(inMemory, repository, holder),
        LocalizedPaymentUseCase(inMemory, repository, holder),
        ConfirmPaymentUseCaseImpl(createPaymentRepository(), currentBookingRepositoryProvider.get()),
        ContactModule.provideContactRepository(ReservedFareCache(), repository),
        ClearBookingIdUseCase(currentBookingRepositoryProvider.get()),
        inMemory,
        createPairingCoordinator(),
        createAnalyticsTracker(),
        LoadBookingUseCase(repository),
    )
}

/**
 * The delivery's payment authorization view model, as its provider makes it, with the place-delivery
 * coordinator's moves its references name: a confirmed booking goes to refreshList
 * (onDeliveryConfirmed), a dismissal to loadFavourites (onPaymentAuthorizationDismissed), a
 * dismissed pre-authorisation error to onAddPressed (onPaymentAuthorizationError). Each move
 * closes the dialog first, as the booking's do (the coordinator's moves show nothing).
 */
fun AppComponent.createDeliveryPaymentAuthorizationViewModel(): DeliveryPaymentAuthorizationViewModel {
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    val repository = createBookingRepository()
    val coordinator = createPlaceBookingCoordinator().navigationHelper
    val close = { contextProvider.get().dismissShownSheets(DeliveryPaymentAuthorizationFragment::class.java) }
    val dismissed: suspend () -> Unit = { close(); coordinator.loadFavourites() }
    return DeliveryPaymentAuthorizationViewModel(
        application(),
        repository,
        LocalizedBookingUseCase(inMemory, repository, holder),
        LocalizedPaymentUseCase(inMemory, repository, holder),
        ConfirmPaymentUseCaseImpl(createPaymentRepository(), currentBookingRepositoryProvider.get()),
        ClearBookingIdUseCase(currentBookingRepositoryProvider.get()),
        inMemory,
        { close(); coordinator.refreshList() },
        dismissed,
        dismissed,
        { close(); coordinator.onAddPressed() },
        createAnalyticsTracker(),
        LoadBookingUseCase(repository),
    )
}
