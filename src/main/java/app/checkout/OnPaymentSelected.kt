/*
 * Reloads payment information immediately whenever a payment option is selected.
 */
package app.checkout

internal suspend fun PairingFinalizationViewModelImpl.onPaymentSelected() {
    fetchPaymentInfo()
}
