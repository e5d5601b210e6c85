package app.booking.offer

import analytics.events2.GooglePayEnabledFailedEvent
import analytics.events2.GooglePayEnabledSelectedEvent
import analytics.events2.GooglePayEnabledSucceededEvent
import app.parcel.GooglePayMethod
import app.result.Outcome
import app.ui.common.trackAsync

private suspend fun OfferViewModel.nativePayAccepted() {
    trackAsync(eventTracker, GooglePayEnabledSelectedEvent)
    // The chosen method is stored and the sheet rebuilt only on success.
    when (paymentSelectionUseCase.selectPaymentMethod(GooglePayMethod())) {
        is Outcome.Success -> {
            selectedPaymentMethod = GooglePayMethod()
            uiState.updateState { copy(selectedPaymentModel = buildPaymentSheetState()) }
            trackAsync(eventTracker, GooglePayEnabledSucceededEvent)
        }

        is Outcome.Failure -> trackAsync(eventTracker, GooglePayEnabledFailedEvent)
    }
}
