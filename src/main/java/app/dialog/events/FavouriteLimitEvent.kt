package app.dialog.events

import app.R

/**
 * The dialog shown when a favourite cannot be saved because the limit is reached and the backend
 * sent no message of its own; onShownCallback runs as it shows.
 */
data class FavouriteLimitEvent(override val onShownCallback: (() -> Unit)? = null) : BaseDialogEvent(
    titleRes = R.string.favourite_limit_title,
    messageRes = R.string.favourite_limit_message,
    onShownCallback = onShownCallback
)
