/*
 * Wraps a cell model as a selectable list entry, with a selection flag and an optional icon.
 */
package app.paymentmethodlist

import android.graphics.drawable.Drawable
import app.coupon.cell.CellModel
import selection.SelectableItem

data class PaymentMethodItemModel(
    val cellModel: CellModel,
    val isSelected: Boolean = false,
    val iconDrawable: Drawable? = null
) : ComposableUtils, SelectableItem {
    override fun isItemSelected(): Boolean = isSelected
}
