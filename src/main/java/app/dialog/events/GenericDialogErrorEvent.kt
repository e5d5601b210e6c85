package app.dialog.events

import app.R

/**
 * The generic error dialog; dismissing runs onDismiss, if one is passed.
 */
data class GenericDialogErrorEvent @JvmOverloads constructor(
    override val onDismiss: (() -> Unit)? = null
) : BaseDialogEvent(
    titleRes = R.string.dialog_request_generic_failure_headline,
    messageRes = R.string.error_generic,
    onDismiss = onDismiss
)
