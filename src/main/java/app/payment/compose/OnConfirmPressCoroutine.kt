/*
 * Suspending helper that emits ConfirmPress on viewModel.i; callers must invoke it inside a
 * coroutine.
 */
package app.payment.compose

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewModel

internal suspend fun onConfirmPressCoroutine(
    viewModel: BacsMandateConfirmationViewModel
) {
    viewModel.i.emit(BacsMandateOption.ConfirmPress)
}
