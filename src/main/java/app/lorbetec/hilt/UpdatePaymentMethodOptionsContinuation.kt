package app.lorbetec.hilt

import app.coupon.cell.CellModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state of a paused updatePaymentMethodOptions call so it can pick up where it stopped
 * when resumed.
 */
class UpdatePaymentMethodOptionsContinuation(
    val viewModel: OnboardingPaymentMethodViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var savedViewModel: OnboardingPaymentMethodViewModel? = null
    var savedPaymentMethods: List<CellModel>? = null
    var result: Any? = null
    var label: Int = 0

    /**
     * Stores the resumed value, then calls back into the view model with this same object so it
     * continues from label.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the suspend function that it is being resumed with this continuation.
        label = label or Int.MIN_VALUE
        return viewModel.updatePaymentMethodOptions(null, this)
    }
}
