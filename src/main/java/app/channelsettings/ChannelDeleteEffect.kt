/*
 * Shows an error message on the snackbar host, then resets the update state.
 */
package app.channelsettings

import app.attachments.showError
import androidx.compose.material3.SnackbarHostState

suspend fun ChannelDeleteEffect(
    snackbarHostState: SnackbarHostState,
    message: String,
    callbacks: ChannelSettingsActions
) {
    snackbarHostState.showError(message).also {
        // This runs only after the suspending showError call has returned.
        callbacks.resetUpdateState()
    }
}
