/*
 * Tracks the dismiss-prompt confirmation analytics event first, then calls the view model's
 * sessionManager.
 */
package app.checkout

import analytics.events.PairPayDismissPromptConfirmSelectedEvent
import app.ui.common.trackEvent

suspend fun PairingFinalizationViewModelImpl.onConfirmDismissDialog() {
    eventSender.trackEvent(PairPayDismissPromptConfirmSelectedEvent)
    sessionManager()
}
