package app.payment.delivery

import androidx.lifecycle.viewModelScope
import app.booking.paymentmethod.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl
import app.domain.deletepayment.DeletePaymentMethodUseCaseImpl
import app.injection.AppComponent
import app.payment2.PaymentMethodSelector
import app.result.Outcome
import app.tormenix.TormenixPaymentReader
import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment
import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment
import error.AppError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.FetchBookingPaymentMethodsUseCase
import payment.PaymentReader

/**
 * The delivery order's payment method list as its sheet is injected: the user's methods with the
 * delivery's own method selected; a chosen one is set on the delivery being made, then the sheet
 * closes and the order under it shows it. Closing the list closes the sheet; the list adds no card
 * (its view model turns card addition off).
 */
fun AppComponent.createDeliveryPaymentMethodListViewModel(
    sheet: DeliveryPaymentMethodListBottomSheetFragment,
    delete: DeletePaymentMethodUseCaseImpl,
): FilteredListViewModel {
    val configuration = configurationRepositoryProvider.get()
    val inMemory = createFetchCurrentInMemoryBookingUseCase()
    val close = { sheet.activity?.runOnUiThread { if (sheet.isAdded) sheet.dismiss() } }
    val noCardReader = object : PaymentReader {
        override suspend fun read(cardNumber: String): Outcome = Outcome.Error(AppError("No Tormenix card reader"))
    }
    return FilteredListViewModel(
        application(),
        createAnalyticsTracker(),
        FetchBookingPaymentMethodsUseCase(createFetchPaymentMethodsUseCase(createPaymentRepository(), createPaymentFlow()), inMemory),
        SetCurrentSelectedPaymentMethodOnCurrentBookingUseCaseImpl(inMemory, createCurrentBookingHolder(), PaymentMethodSelector(appPreferencesProvider.get()), configuration),
        delete,
        {
            close()
            sheet.activity?.supportFragmentManager?.fragments?.filterIsInstance<DeliveryOrderFragment>()?.firstOrNull()?.viewModel?.let { order ->
                order.viewModelScope.launch(Dispatchers.IO) { order.loadDefaultPaymentMethod() }
            }
        },
        close,
        {},
        {},
        configuration,
        null,
        TormenixPaymentReader(noCardReader),
    )
}
