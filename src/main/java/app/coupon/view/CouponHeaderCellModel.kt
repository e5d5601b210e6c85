/*
 * Coupon cell wrapping a HeaderCellModel with a null id, which the custom toString includes.
 */
package app.coupon.view

import app.coupon.cell.HeaderCellModel

data class CouponHeaderCellModel(
    val cell: HeaderCellModel
) : CouponCellModel {

    override val id: String? = null

    override fun toString(): String =
        "CouponHeaderCellModel(id=$id, cell=$cell)"

}
