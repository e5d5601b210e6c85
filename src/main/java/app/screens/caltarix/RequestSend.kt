/*
 * Saves the form's request. An Empty outcome reports analytics, runs the launcher and stops; a
 * Failure posts a generic error dialog event.
 */
package app.screens.caltarix

import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome

internal suspend fun BaseRequestViewModel.sendRequest() {
    val result = formatter.save(buildRequest())
    when (result) {
        is Outcome.Empty -> {
            analytics?.process(true)
            launcher()
            onStop()
        }
        is Outcome.Failure -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
    }
}
