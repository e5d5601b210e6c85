/*
 * Immutable state for the driver details screen, holding its text, driver, payment, cancel, chat
 * and option data.
 */
package driverdetails

import app.coupon.model.OptionCellModel
import app.parcel.PaymentMethod

/**
 * By default the screen has no text or payment, cancel is off, chat is hidden with zero unread
 * messages, and there are no buttons.
 */
data class DriverDetailsScreenState(
    val title: String? = null,
    val subtitle: String? = null,
    val driverDetails: DriverDetailsInfoModel = DriverDetailsInfoModel(),
    val paymentMethod: PaymentMethod? = null,
    val canCancelBooking: Boolean = false,
    val sendbirdState: SendbirdViewState = SendbirdViewState(
        isChatVisible = false,
        isChatAvailable = false,
        unreadMessageCount = 0,
    ),
    val optionsButtons: List<OptionCellModel> = listOf()
)
