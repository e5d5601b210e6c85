/*
 * Dialog event with fixed message and subtitle; the caller supplies positive and cancel callbacks.
 */
package app.dialog.events

data class DeliveryUnavailableEvent(
    override val positiveAction: () -> Unit,
    override val onCancel: () -> Unit
) : BaseDialogEvent(
    messageRes = 2131951841,
    subtitleRes = 2131951840
)
