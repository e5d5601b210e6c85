/*
 * Moves tipState to THANK_YOU, retrying compare-and-set so other fields changed concurrently are
 * kept.
 */
package app.presentation.tip

internal fun BookingPaymentViewModel.applyPaymentThankYou() {
    while (true) {
        val current = uiState.value
        val updated = current.copy(
            tipState = TipState.THANK_YOU
        )
        if (uiState.compareAndSet(current, updated)) break
    }
}
