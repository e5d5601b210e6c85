/*
 * Immutable state of the delivery order form: four input fields, a loading flag for the book
 * button, the chosen payment method and the schedule section.
 */
package app.deliveryorder

import app.coupon.model.InputFieldModel
import app.paymentmethodlist.PaymentMethodItemModel

/**
 * A default instance is an empty form with no payment method and a hidden schedule.
 */
data class DeliveryViewState(
    val pickupAddress: InputFieldModel = InputFieldModel(),
    val deliveryAddress: InputFieldModel = InputFieldModel(),
    val orderReference: InputFieldModel = InputFieldModel(),
    val name: InputFieldModel = InputFieldModel(),
    val isBookButtonLoading: Boolean = false,
    val currentPaymentMethod: PaymentMethodItemModel? = null,
    val schedule: DeliveryScheduleModel = DeliveryScheduleModel()
)
