/*
 * Pairs an optional AppError with two callbacks, positiveAction and negativeAction, for the caller
 * to run.
 */
package app.booking.domain

import error.AppError

data class AcknowledgeBookingAction(
    val appError: AppError?,
    val positiveAction: () -> Unit,
    val negativeAction: () -> Unit
)
