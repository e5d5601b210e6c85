package app.dialog.events

import app.cancelreason.ReasonActionDispatcher
import app.deliveryorder.DeliveryActionFunction

/**
 * Cancel runs a different handler than the positive action, so both are required.
 */
data class DeliveryCountValidationEvent(
    override val positiveAction: ReasonActionDispatcher,
    override val onCancel: DeliveryActionFunction
) : BaseDialogEvent(
    messageRes = 2131951650,
    subtitleRes = 2131951649,
)
