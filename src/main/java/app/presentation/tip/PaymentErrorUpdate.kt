/*
 * Clears the tip-capture loading flag, retrying compare-and-set until no concurrent uiState update
 * intervenes.
 */
package app.presentation.tip

internal fun BookingPaymentViewModel.applyPaymentError() {
    while (true) {
        val current = uiState.value
        val updated = current.copy(
            isLoadingCapturingTip = false
        )
        if (uiState.compareAndSet(current, updated)) break
    }
}
