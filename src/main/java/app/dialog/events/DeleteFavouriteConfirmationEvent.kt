/*
 * Confirmation dialog with icon and button resources whose positive action comes from the caller.
 */
package app.dialog.events

data class DeleteFavouriteConfirmationEvent(override val positiveAction: () -> Unit) : BaseDialogEvent(
    messageRes = 2131951831,
    subtitleRes = 2131951830,
    iconRes = 2131951867,
    buttonRes = 2131951865
)
