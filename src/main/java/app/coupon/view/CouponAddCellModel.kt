/*
 * Coupon cell pairing an input field with a primary button. Its id is fixed at null, and toString
 * is overridden so that id shows in the output.
 */
package app.coupon.view

import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel

data class CouponAddCellModel(
    val inputModel: InputFieldModel,
    val addModel: PrimaryButtonModel
) : CouponCellModel {

    override val id: String? = null

    override fun toString(): String =
        "CouponAddCellModel(id=$id, inputModel=$inputModel, addModel=$addModel)"

}
