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
                     val error: String? = null,
                     /** How many columns the banner's text takes beside its icon; 0 lets it take the rest. */
                     val splitLevel: Int = 0,
                     /** What a swipe of the row does in an editable list; none when null. */
                     val swipeAction: (() -> Unit)? = null
)
