package app.deliveryorder

import alrovan.SaveCurrentDeliveryInfoUseCase
import androidx.fragment.app.Fragment
import app.async.CsvUtils
import app.booking.factory.FareMapper
import app.booking.factory.toBookingRequest
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl
import app.booking.pickup.FetchDeliveryFleetsUseCase
import app.booking3.CreateBookingUseCaseImpl
import app.booking3.LocalizedBookingUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.core.ActivityScreens
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.domain.bookingrequest.GetBookingRequestUseCaseImpl
import app.domain.bookingvalidation.CompositeBookingValidationRule
import app.domain.bookingvalidation.PaymentMethodMissingRule
import app.fare.FetchFareUseCaseImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.favourites.ResourceDateFormatter
import app.fetchusername.FetchUserFullNameUseCase
import app.injection.AppComponent
import app.injection.DeliveryPaymentAuthorizationArgs
import app.offer.FetchAndSaveOfferUseCase
import app.payment.createstripe.CreateStripeNativePaymentMethodUseCase
import app.payment2.PaymentMethodSelector
import booking.ClearBookingIdUseCase
import booking.update.UpdateAndConfirmCurrentBookingUseCase
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodUseCase
import paymentmethod.fallback.FetchCurrentBookingPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCashSupportedPaymentMethodWithFallbackUseCase
import paymentmethod.fallback.FetchCurrentPaymentMethodForSelectedIdUseCase
import app.work.CashSupportChecker
import payment3.NativePaymentClient
import paymentlauncher.StripeConfig
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * The delivery order view model as the booking module provides it, on the graph's current booking,
 * payment and backend clients, with the place-delivery coordinator's moves that its references
 * name (pickup address → onCreate, delivery address → onDelete, date selection → onClose, delivery
 * confirmed → refreshList, order dismissed → loadCards). The payment selector opens the payment
 * methods flow, and a payment to authorise the delivery's payment authorisation dialog.
 */
fun AppComponent.createDeliveryOrderViewModel(fragment: Fragment): DeliveryOrderViewModel {
    val application = application()
    val activity = fragment.requireActivity()
    val configuration = configurationRepositoryProvider.get()
    val payments = createPaymentRepository()
    val googlePay = createPaymentFlow()
    val bookings = currentBookingRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val holder = createCurrentBookingHolder()
    val repository = createBookingRepository()
    val coordinator = createPlaceBookingCoordinator().navigationHelper
    val flows = createFlowNavigator()
    val fares = FetchFareUseCaseImpl(createFareRemoteDataSource(), CsvUtils) { booking -> with(FareMapper) { booking.toFetchFareRequestBody() } }
    val createBooking = CreateBookingUseCaseImpl(
        inMemory,
        CompositeBookingValidationRule(listOf(PaymentMethodMissingRule())),
        GetBookingRequestUseCaseImpl(createFetchDefaultTipUseCase(), payments, ::toBookingRequest),
        holder,
        UpdateAndConfirmCurrentBookingUseCase(holder, LocalizedBookingUseCase(inMemory, repository, holder)),
        ClearBookingIdUseCase(bookings),
        repository,
        googlePay,
        fareRepositoryProvider.get(),
    )
    val store = app.payment.SelectedPaymentMethodStore(appPreferencesProvider.get())
    val defaultMethod = FetchCurrentBookingPaymentMethodWithFallbackUseCase(
        FetchCurrentBookingPaymentMethodUseCase(inMemory),
        // The user's saved choice, else one that takes cash, as the graph's payment methods use case falls back.
        FetchCurrentPaymentMethodWithFallbackUseCase(configuration, store,
            FetchCashSupportedPaymentMethodWithFallbackUseCase(
                FetchCurrentPaymentMethodForSelectedIdUseCase(store, CashSupportChecker(googlePay), payments), configuration)),
    )
    return DeliveryOrderViewModel(
        application,
        FetchAndSaveOfferUseCase(FetchDeliveryFleetsUseCase(inMemory, createOfferNetworkDataSource()), SaveNotPlacedZenvaVelUseCase(inMemory, holder)),
        FetchCurrentBookingAddressesUseCase(inMemory),
        FetchUserFullNameUseCase(createFetchUserProfileUseCase()),
        FetchCurrentBookingFareUseCase(bookings, fares),
        defaultMethod,
        SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl(inMemory, holder, PaymentMethodSelector(appPreferencesProvider.get()), configuration),
        SaveCurrentDeliveryInfoUseCase(inMemory, holder),
        createBooking,
        CreateStripeNativePaymentMethodUseCase(NativePaymentClient(StripeConfig())),
        GetBookingDateUseCaseImpl(inMemory),
        configuration,
        createAnalyticsTracker(),
        AppComponent.createFareDisplayFormatter(this),
        ResourceDateFormatter(application),
        { coordinator.onCreate() },
        { coordinator.onDelete() },
        { flows.startFlowActivity(ActivityScreens.managePaymentMethodsFlow, null) },
        { secret, method ->
            activity.runOnUiThread {
                DeliveryPaymentAuthorizationFragment().apply { arguments = DeliveryPaymentAuthorizationArgs(method, secret).arguments }
                    .show(activity.supportFragmentManager, null)
            }
        },
        { coordinator.refreshList() },
        { coordinator.onClose() },
        { coordinator.loadCards() },
    )
}
