/*
 * Coupon cell carrying a caller-set id, a CellModel and an optional redeem button.
 */
package app.coupon.view

import app.coupon.cell.CellModel
import app.coupon.model.PrimaryButtonModel

data class CouponAddedCellModel(
    override val id: String?,
    val cell: CellModel,
    val redeemModel: PrimaryButtonModel?
) : CouponCellModel
