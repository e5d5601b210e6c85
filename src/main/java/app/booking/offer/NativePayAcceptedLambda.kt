package app.booking.offer

import analytics.events2.GooglePayEnabledFailedEvent
import analytics.events2.GooglePayEnabledSelectedEvent
import analytics.events2.GooglePayEnabledSucceededEvent
import app.parcel.GooglePayMethod
import app.result.Outcome
import app.ui.common.trackAsync
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private suspend fun OfferViewModel.nativePayAccepted() {
    trackAsync(analyticsTracker, GooglePayEnabledSelectedEvent)
    // The chosen method is stored and the sheet rebuilt only on success.
    when (paymentSelectionUseCase.selectPaymentMethod(GooglePayMethod())) {
        is Outcome.Empty -> {
            selectedPaymentMethod = GooglePayMethod()
            uiState.updateState { copy(selectedPaymentModel = buildPaymentSheetState()) }
            trackAsync(analyticsTracker, GooglePayEnabledSucceededEvent)
        }

        is Outcome.Failure -> trackAsync(analyticsTracker, GooglePayEnabledFailedEvent)
    }
}

/** The Google Pay prompt's accept: Google Pay becomes the booking's payment method. */
internal fun OfferViewModel.onNativePayDialogAccepted() {
    viewModelScope.launch { nativePayAccepted() }
}

/** The prompt's showing and its dismissal leave the booking as it is; it was marked seen as it was posted. */
internal fun OfferViewModel.onNativePayDialogShown() = Unit

internal fun OfferViewModel.onNativePayDialogDismissed() = Unit
