/*
 * Icon chosen by resource id; size, description and click handler default to null.
 */
package app.coupon.cell

import androidx.compose.ui.unit.Dp as Dimension

data class IconModel(val resourceId: Int,
                     val size: Dimension? = null,
                     val contentDescription: String? = null,
                     val onClick: (() -> Unit)? = null)
