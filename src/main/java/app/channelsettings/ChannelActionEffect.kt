/*
 * Suspends while the showSuccess extension shows the given message on the snackbar host.
 */
package app.channelsettings

import app.attachments.showSuccess
import androidx.compose.material3.SnackbarHostState

suspend fun ChannelActionEffect(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSuccess(message)
}
