/*
 * Adapts a Kotlin lambda to Stripe's PaymentSheetResultCallback by forwarding each result to it
 * and exposing it as the function delegate.
 */
package app.ui.payments

import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import kotlin.jvm.internal.FunctionAdapter

class PaymentResultListener(private val function: (PaymentSheetResult) -> Unit) :
    PaymentSheetResultCallback,
    FunctionAdapter {

    override fun onPaymentSheetResult(result: PaymentSheetResult) {
        function.invoke(result)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, and hashCode hashes that same
     * function, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaymentSheetResultCallback) return false
        val otherFunctionCallback = other as? FunctionAdapter ?: return false
        return getFunctionDelegate() == otherFunctionCallback.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
