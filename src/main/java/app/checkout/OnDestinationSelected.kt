/*
 * Waits one second after a destination is chosen, then reloads payment information.
 */
package app.checkout

import kotlinx.coroutines.delay

internal suspend fun PairingFinalizationViewModelImpl.onDestinationSelected() {
    delay(1000)
    fetchPaymentInfo()
}
