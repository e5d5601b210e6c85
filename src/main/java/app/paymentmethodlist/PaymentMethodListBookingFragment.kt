package app.paymentmethodlist

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.hilt.managers.ComponentManager
import app.ui.common.BaseScreenFragment

/**
 * A payment method list screen: injected from its activity's fragment component once attached,
 * as the graph's generated base does; a screen that is done goes back with its result.
 */
abstract class PaymentMethodListBookingFragment<T : PaymentMethodListViewModel>(value: Class<T>) :
    BaseScreenFragment<T>(value) {

    /** What a card action reports when it ends: whether it succeeded, and its message. */
    interface EventCardAction {
        val success: Boolean
        val message: String
    }

    /** What a payment action such as a deletion reports when it ends: whether it failed, and its message. */
    interface EventPaymentActions {
        val error: Boolean
        val message: String
    }

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (ComponentManager(this).generatedComponent() as PaymentMethodListInjector).injectPaymentMethodList(this)
        }
    }

    /** Hands [result] to the screen that opened the list and goes back to it. */
    fun navigateBack(result: Bundle) {
        setFragmentResult(PARAM_PAYMENT_METHOD_VALIDATED, result)
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val PARAM_PAYMENT_METHOD_VALIDATED = "PARAM_PAYMENT_METHOD_VALIDATED"
        const val RESULT_ARG_STATUS = "RESULT_ARG_STATUS"
        const val PARAM_BR_PAYMENT_METHOD = "PARAM_BR_PAYMENT_METHOD"
        const val PAYMENT_DELETION_SUCCESS = "PAYMENT_DELETION_SUCCESS"
        const val PAYMENT_DELETION_ERROR = "PAYMENT_DELETION_ERROR"
    }
}
