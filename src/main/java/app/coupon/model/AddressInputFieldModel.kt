/*
 * Pairs an address input field with an optional action icon and an address-set flag.
 */
package app.coupon.model

import app.coupon.cell.IconModel

data class AddressInputFieldModel (
    val inputFieldModel: InputFieldModel,
    val action: IconModel? = null,
    val isAddressSet: Boolean = false,
)
