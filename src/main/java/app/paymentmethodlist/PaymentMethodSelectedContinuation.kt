/*
 * Stores the chosen payment method as the current selection through the view model's
 * contextProvider.
 */
package app.paymentmethodlist

import app.parcel.PaymentMethod2

internal suspend fun PaymentMethodListViewModel.selectPaymentMethodContinuation(paymentMethod: PaymentMethod2) {
    contextProvider.setCurrentSelectedPaymentMethod(paymentMethod)
}
