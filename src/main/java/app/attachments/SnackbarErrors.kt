package app.attachments

import androidx.compose.material3.SnackbarHostState

/** Shows [error] in the screen's snackbar host; returns how the snackbar ended. */
suspend fun showError(snackbarHostState: SnackbarHostState, error: String) =
    snackbarHostState.showSnackbar(error)
