package app.payment3

import androidx.compose.runtime.Composable
import app.parcel.PaymentMethod
import loading.LoadingStateContent

/**
 * Wraps the payment picker body in the loading-state container, so the list is shown only as the
 * given loading state allows.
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
        // The tag is always empty here; the body is built eagerly on every invocation with the
        // current selection and callbacks.
        LoadingStateContent(
            state = loadingState,
            tag = "",
            content = PaymentPickerBody(
                paymentMethods,
                selectedMethod,
                onMethodSelected,
                onDismiss
            )
        )
    }
}
