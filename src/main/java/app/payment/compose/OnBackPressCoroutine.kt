/*
 * Suspending helper that emits BackPress on viewModel.i, so it must be called from a coroutine.
 */
package app.payment.compose

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewModel

internal suspend fun onBackPressCoroutine(
    viewModel: BacsMandateConfirmationViewModel
) {
    viewModel.i.emit(BacsMandateOption.BackPress)
}
