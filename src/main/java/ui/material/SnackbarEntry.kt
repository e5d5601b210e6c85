package ui.material

import androidx.compose.material3.SnackbarData

/** A snackbar waiting to be shown, holding its message (the connection action's kind 1 asks whether it holds a given one). */
class SnackbarEntry(val message: SnackbarData)
