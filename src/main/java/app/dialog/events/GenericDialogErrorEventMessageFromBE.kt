package app.dialog.events

import error.AppError

/**
 * The error dialog showing the title and message that the backend's error carries.
 */
data class GenericDialogErrorEventMessageFromBE @JvmOverloads constructor(
    val error: AppError,
    override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
    titleString = error.displayTitle,
    messageString = error.displayMessage,
    onDismiss = onDismiss
)
