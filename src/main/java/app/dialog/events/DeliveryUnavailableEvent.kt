package app.dialog.events

import app.deliveryorder.OnErrorDismissedAltRef
import app.deliveryorder.OnErrorDismissedRef

/**
 * Both buttons get their own dismissal handler, passed in by the caller.
 */
data class DeliveryUnavailableEvent(
    override val positiveAction: OnErrorDismissedRef,
    override val onCancel: OnErrorDismissedAltRef
) : BaseDialogEvent(
    messageRes = 2131951841,
    subtitleRes = 2131951840
)
