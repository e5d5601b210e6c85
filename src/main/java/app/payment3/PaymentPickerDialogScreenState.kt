/*
 * Screen state that starts in Loading with an empty method list.
 */
package app.payment3

import app.parcel.PaymentMethod

data class PaymentPickerDialogScreenState(
    val loadingState: LoadingState = LoadingState.Loading,
    val paymentMethods: List<PaymentMethod> = listOf()
)
