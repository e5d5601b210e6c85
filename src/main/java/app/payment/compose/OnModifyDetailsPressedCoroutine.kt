/*
 * Emits ModifyDetailsPress on viewModel.i. Because it is a suspend function, it can run only
 * inside a coroutine.
 */
package app.payment.compose

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewModel

internal suspend fun onModifyDetailsPressedCoroutine(
    viewModel: BacsMandateConfirmationViewModel
) {
    viewModel.i.emit(BacsMandateOption.ModifyDetailsPress)
}
