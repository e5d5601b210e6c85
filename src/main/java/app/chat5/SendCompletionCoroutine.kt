/*
 * Shows the error in the snackbar host, and only after showError returns asks the controller to
 * reconnect.
 */
package app.chat5

import androidx.compose.material3.SnackbarHostState
import app.attachments.showError

suspend fun SendCompletionCoroutine(snackbarHostState: SnackbarHostState, error: String, ctl: ChatController) {
    snackbarHostState.showError(error)
    ctl.reconnect()
}
