/*
 * Describes one tip option's labels, enabled, loading and selected flags, optional click callback,
 * and type, defaulting to TIP_VALUE.
 */
package app.booking.model

data class TipOptionsItemModel(
    val amountLabel: String,
    val typeLabel: String? = null,
    val isEnabled: Boolean,
    val isLoading: Boolean = false,
    val isSelected: Boolean,
    val onClick: (() -> Unit)?,
    val type: TipItemType = TipItemType.TIP_VALUE
)
