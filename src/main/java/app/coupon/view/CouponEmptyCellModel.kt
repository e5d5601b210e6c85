/*
 * Coupon cell showing only text; id is null and toString lists it.
 */
package app.coupon.view

data class CouponEmptyCellModel(
    val text: String
) : CouponCellModel {

    override val id: String? = null

    override fun toString(): String =
        "CouponEmptyCellModel(id=$id, text=$text)"

}
