/*
 * Immutable row model; priceToDisplay is already formatted and may be null.
 */
package app.booking.extras

data class ExtrasItemModel(
    val displayName: String,
    val code: String,
    val price: Double?,
    val priceToDisplay: String?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
)
