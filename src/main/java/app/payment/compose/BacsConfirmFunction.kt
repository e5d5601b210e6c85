/*
 * Wraps a view model as a plain function value, so callers holding a (g_2) -> Unit reach
 * viewModel.j0 with each argument passed on unchanged.
 */
package app.payment.compose

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.g_2

class BacsConfirmFunction(private val viewModel: BacsMandateConfirmationViewModel) : (g_2) -> Unit {
    override fun invoke(p1: g_2) {
        viewModel.j0(p1)
    }
}
