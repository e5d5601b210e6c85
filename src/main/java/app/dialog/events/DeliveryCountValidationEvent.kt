/*
 * Dialog event whose caller supplies both the positive action and the cancel callback.
 */
package app.dialog.events

data class DeliveryCountValidationEvent(
    override val positiveAction: () -> Unit,
    override val onCancel: () -> Unit
) : BaseDialogEvent(
    messageRes = 2131951650,
    subtitleRes = 2131951649,
)
