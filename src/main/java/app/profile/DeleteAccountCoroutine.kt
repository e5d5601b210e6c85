/*
 * Deletes the account through the view model's featureFlags and reports the outcome to analytics
 * and to LiveData events.
 */
package app.profile

import account2.DeleteAccountResult
import analytics.events.DeleteAccountFailedEvent
import analytics.events.DeleteAccountSucceededEvent
import app.core.Event
import app.dialog.events.DefaultInfoEvent
import app.dialog.events.GenericDialogErrorEvent

suspend fun deleteAccountCoroutine(viewModel: UserProfileViewModel) {
    // On success nothing is posted to the UI, and only the analytics event is tracked.
    val result = viewModel.featureFlags.deleteAccount()
    when (result) {
        is DeleteAccountResult.Success -> viewModel.eventDispatcher.track(DeleteAccountSucceededEvent)
        is DeleteAccountResult.HasActiveBookings -> {
            // Both failure cases track the same failed event but surface differently: active
            // bookings as a snackbar, any other error as a dialog.
            viewModel.eventDispatcher.track(DeleteAccountFailedEvent)
            val defaultInfoEvent = DefaultInfoEvent.defaultInstance
            viewModel.snackbarEvents.postValue(Event(defaultInfoEvent))
        }
        is DeleteAccountResult.Error -> {
            viewModel.eventDispatcher.track(DeleteAccountFailedEvent)
            val errorEvent = GenericDialogErrorEvent()
            viewModel.messageEvents.postValue(Event(errorEvent))
        }
    }
}
