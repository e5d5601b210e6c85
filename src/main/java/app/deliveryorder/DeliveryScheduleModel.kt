package app.deliveryorder

import app.coupon.model.PrimaryButtonModel

/**
 * Hidden by default; the button starts with an empty label and no action until a caller supplies them.
 */
data class DeliveryScheduleModel(
    val isVisible: Boolean = false,
    val scheduledDate: String? = null,
    val scheduleButton: PrimaryButtonModel = PrimaryButtonModel("", onClick = {}),
)
