/*
 * Yes/no card-deletion confirmation with fixed text; the caller supplies only the required
 * positive action.
 */
package app.dialog.events

import app.R

internal data class CardDeletionConfirmationEvent(
  override val positiveAction: () -> Unit
) : BaseDialogEvent(
  titleRes = R.string.card_deletion_confirmation_title,
  messageRes = R.string.card_deletion_confirmation_body,
  positiveButtonRes = R.string.yes,
  negativeButtonRes = R.string.no
)
