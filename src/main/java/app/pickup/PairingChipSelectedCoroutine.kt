/*
 * Reports the pair-pay icon analytics event first, then suspends on pairingChipUseCase.
 */
package app.pickup

import analytics.events2.PairPayIconSelectedEvent
import app.ui.common.trackEvent

suspend fun PickupViewModel.pairingChipSelectedCoroutine() {
                uiEventSender.trackEvent(PairPayIconSelectedEvent)
                pairingChipUseCase()
            }
