package app.payment3

import androidx.compose.runtime.Composable
import app.parcel.PaymentMethod

/**
 * The payment picker body in its loading-state container, so the list is shown only as the given
 * loading state allows.
 */
class PaymentPickerContent(
    private val loadingState: LoadingState,
    private val paymentMethods: List<PaymentMethod>,
    private val selectedMethod: PaymentMethod,
    private val onMethodSelected: (PaymentMethod) -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The loading state chooses between the loading animation, the list and the error.
        Payment2AnimatedContent(paymentMethods, selectedMethod, onMethodSelected, onDismiss, loadingState)
    }
}
