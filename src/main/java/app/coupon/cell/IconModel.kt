package app.coupon.cell

import unit.Dimension

/**
 * Describes an icon by resource id; its size and click handler are optional.
 */
data class IconModel(val resourceId: Int,
                     val size: Dimension? = null,
                     val contentDescription: String? = null,
                     val onClick: (() -> Unit)? = null)
