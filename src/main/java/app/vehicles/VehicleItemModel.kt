package app.vehicles

/**
 * Used by its callers (the vehicle list's row card,
 * `VehicleListScreenKt.VehicleItemCard`, as `ComposableDispatcher` restarts it): one vehicle row,
 * its offer's id and name, whether it is the chosen one, the fare priced for it (null until it is),
 * the row's click, which takes the offer's id, and its icon (the offer's icon URL, and the drawable
 * its seat count gives, which stands in while the URL loads or fails).
 */
data class VehicleItemModel(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val fare: String?,
    val onClick: (String) -> Unit,
    val iconUrl: String?,
    val fallbackIcon: Int?,
)
