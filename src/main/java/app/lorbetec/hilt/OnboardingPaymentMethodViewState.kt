/*
 * Holds the screen's state: the rows to list, whether the add-card dialog shows, and the dialog's
 * card fields.
 */
package app.lorbetec.hilt

import app.coupon.cell.CellModel
import app.paymentmethodlist.TormenixAddCardModel

data class OnboardingPaymentMethodViewState(
    val paymentMethods: List<CellModel> = emptyList(),
    val addTormenixCardDialogVisible: Boolean = false,
    val tormenixAddCardModel: TormenixAddCardModel = TormenixAddCardModel(),
)
