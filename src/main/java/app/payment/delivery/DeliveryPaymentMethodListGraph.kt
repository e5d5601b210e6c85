package app.payment.delivery

import androidx.lifecycle.viewModelScope
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.injection.AppComponent
import app.payment2.PaymentMethodSelector
import app.paymentmethodlist.tormenixCardReaderOnProviderStandIn
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.FetchBookingPaymentMethodsUseCase

/**
 * The delivery order's payment method list as its sheet is injected: the user's methods with the
 * delivery's own method selected; a chosen one is set on the delivery being made, then the sheet
 * closes and the order under it shows it. Closing the list closes the sheet; the list adds no card
 * (its view model turns card addition off). A card chosen also opens its actions, through the delivery coordinator's card
 * move (removeCard, goToCreditCardActions), as the offer's list does.
 */
fun AppComponent.createDeliveryPaymentMethodListViewModel(
    sheet: DeliveryPaymentMethodListBottomSheetFragment,
    delete: DeletePaymentMethodUseCaseImpl,
): FilteredListViewModel {
    val configuration = configurationRepositoryProvider.get()
    val close = { sheet.activity?.runOnUiThread { if (sheet.isAdded) sheet.dismiss() } }
    return FilteredListViewModel(
        application(),
        createAnalyticsTracker(),
        createCurrentBookingPaymentMethodsFetcher(),
        createCurrentBookingPaymentMethodSetter(),
        delete,
        {
            close()
            sheet.activity?.supportFragmentManager?.fragments?.filterIsInstance<DeliveryOrderFragment>()?.firstOrNull()?.viewModel?.let { order ->
                order.viewModelScope.launch(Dispatchers.IO) { order.loadDefaultPaymentMethod() }
            }
        },
        close,
        {},
        { method -> (method as? DomainCard)?.let(createEtaUseCase()::removeCard) },
        configuration,
        null,
        tormenixCardReaderOnProviderStandIn(),
    )
}

/** The user's payment methods with the booking in memory's own selected, as the booking's lists take them. */
fun AppComponent.createCurrentBookingPaymentMethodsFetcher() =
    FetchBookingPaymentMethodsUseCase(createFetchPaymentMethodsUseCase(createPaymentRepository(), createPaymentFlow()), createFetchCurrentInMemoryBookingUseCase())

/** Sets a chosen method on the booking in memory, as the booking's lists do. */
fun AppComponent.createCurrentBookingPaymentMethodSetter() = SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl(
    createFetchCurrentInMemoryBookingUseCase(), createCurrentBookingHolder(), PaymentMethodSelector(appPreferencesProvider.get()), configurationRepositoryProvider.get())
