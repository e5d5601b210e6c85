/*
 * Shows the given error text through the snackbar host's showError.
 */
package app.chat5

import androidx.compose.material3.SnackbarHostState
import app.attachments.showError

suspend fun SendTextCoroutine(snackbarHostState: SnackbarHostState, error: String) =
    snackbarHostState.showError(error)
