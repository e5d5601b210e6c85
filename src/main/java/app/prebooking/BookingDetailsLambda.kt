/*
 * Callable wrapper that draws the payment details for the screen state's booking details model at
 * full size, passing null or false for the other parameters.
 */
package app.prebooking

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.components2.PaymentDetailsLayout.PaymentDetails

class BookingDetailsLambda (private val bookingState: PrebookingPaymentAuthorizationScreenState) {
    @Composable
    operator fun invoke() {
        PaymentDetails(Modifier.fillMaxSize(), bookingState.bookingDetailsModel, null, null, false, false, null, currentComposer, 0, 0x7c)
    }
}
