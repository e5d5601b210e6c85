package app.dialog.events

import error.AppError

/**
 * The error dialog showing the title and message that the backend's error carries; onShown runs as
 * it shows (the callers' view trackers), onConfirm on its button, onCancel when it is cancelled
 * (back or a touch outside) and onDismiss when it closes.
 */
data class GenericDialogErrorEventMessageFromBE @JvmOverloads constructor(
    val error: AppError,
    val onShown: (() -> Unit)? = null,
    val onConfirm: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val onCancel: (() -> Unit)? = null
) : BaseDialogEvent(
    titleString = error.displayTitle,
    messageString = error.displayMessage,
    onShownCallback = onShown,
    positiveAction = onConfirm,
    onDismiss = onDismiss,
    onCancel = onCancel
)
