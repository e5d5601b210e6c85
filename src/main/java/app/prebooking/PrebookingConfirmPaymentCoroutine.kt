/*
 * Handles the payment-authorization activity result on the prebooking payment screen and sets the
 * bottom sheet status. A failed result picks a status by error code and tracks a failure event. A
 * clean result with a booking either reloads it when the payment method was being changed, or
 * fetches the authorization: failure shows a generic error, success shows the success status, then
 * navigates to booking details.
 */
package app.prebooking

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.core.Event
import app.result.Outcome
import app.dialog.events.GenericDialogErrorEvent
import analytics.events2.PrebookingPaymentAuthorizationFailedEvent
import analytics.events2.PrebookingPaymentAuthorizationSucceededEvent
import app.ui.common.trackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun PrebookingPaymentAuthorizationViewModel.prebookingConfirmPaymentCoroutine(requestCode: Int, data: Intent?) {
    when (val authorizationResult = prebookingPaymentAuthorizationUseCase.handleActivityResult(requestCode, data)) {
        is Outcome.Failure -> {
            // Known decline codes get their own status, anything else is a generic failure
            when (authorizationResult.error?.code) {
                "card_declined" -> uiState.update {
                    it.copy(bottomSheetState = PrebookingPaymentStatus.ERROR_CARD_DECLINED)
                }
                "expired_card" -> uiState.update {
                    it.copy(bottomSheetState = PrebookingPaymentStatus.ERROR_CARD_EXPIRED)
                }
                "insufficient_funds" -> uiState.update {
                    it.copy(bottomSheetState = PrebookingPaymentStatus.ERROR_INSUFFICIENT_FUNDS)
                }
                else -> handleAuthorizationFailure()
            }
            // Tracked for every failed result, including the three mapped codes.
            navigationHelper.trackEvent(PrebookingPaymentAuthorizationFailedEvent)
        }
        is Outcome.Empty -> {
            val booking = booking ?: return
            if (changingPaymentMethod) {
                reloadBooking()
                // Reset after the reload so the next result goes through authorization again.
                changingPaymentMethod = false
                return
            }
            when (prebookingPaymentAuthorizationUseCase.fetchAuthorization(booking)) {
                is Outcome.Failure -> {
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    handleAuthorizationFailure()
                    navigationHelper.trackEvent(PrebookingPaymentAuthorizationFailedEvent)
                }
                is Outcome.Empty -> {
                    navigationHelper.trackEvent(PrebookingPaymentAuthorizationSucceededEvent)
                    uiState.update {
                        it.copy(bottomSheetState = PrebookingPaymentStatus.SUCCESS)
                    }
                    // Keeps the success status on screen for 2000 ms before leaving.
                    delay(2000)
                    // Navigation runs in a new coroutine on the main dispatcher, so this function
                    // returns without waiting for it.
                    viewModelScope.launch(Dispatchers.Main) {
                        navigateToBookingDetailsCoroutine()
                    }
                }
            }
        }
    }
}
