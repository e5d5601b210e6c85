/*
 * Bundles a list item action's text, icon, type and click callback; every field is required.
 */
package app.coupon.model

import app.coupon.cell.IconModel

data class ListItemActionModel(
    val text: String,
    val onClick: () -> Unit,
    val icon: IconModel,
    val type: ListItemActionType
)
