package app.coupon.cell

import app.core.FareDisplay

/**
 * Every field is optional, so an empty cell model is valid.
 */
data class CellModel(val id: String? = null,
                     val title: String? = null,
                     val formattedTitle: FareDisplay? = null,
                     val subtitle: String? = null,
                     val contentDescription: String? = null,
                     val startIcon: IconModel? = null,
                     val endIcon: IconModel? = null,
                     val onClick: (() -> Unit)? = null,
                     val onLongPress: (() -> Unit)? = null,
                     val error: String? = null
)
