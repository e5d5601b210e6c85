/*
 * Coupon cell wrapping a BannerModel with id always null; toString is overridden so id appears.
 */
package app.coupon.view

import app.coupon.model.BannerModel

data class CouponRedeemedCellModel(
    val cell: BannerModel
) : CouponCellModel {

    override val id: String? = null

    override fun toString(): String =
        "CouponRedeemedCellModel(id=$id, cell=$cell)"

}
