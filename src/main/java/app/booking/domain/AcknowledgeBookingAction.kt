package app.booking.domain

import app.dialog.events.NegativeAction
import error.AppError
import app.ui.callbacks.ActionRunnable

/**
 * Groups an optional error with the actions offered for acknowledging a booking.
 */
data class AcknowledgeBookingAction(
    val appError: AppError?,
    val positiveAction: ActionRunnable,
    val negativeAction: NegativeAction
)
