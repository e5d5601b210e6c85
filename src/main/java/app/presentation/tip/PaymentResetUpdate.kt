/*
 * Clears the tip-capture loading flag through a compare-and-set loop that retries after concurrent
 * uiState changes.
 */
package app.presentation.tip

internal fun BookingPaymentViewModel.applyPaymentReset() {
    while (true) {
        val current = uiState.value
        val updated = current.copy(
            isLoadingCapturingTip = false
        )
        if (uiState.compareAndSet(current, updated)) break
    }
}
