package app.vehicles

/**
 * Not in the first commit; written from its callers (the vehicle list's row card,
 * `VehicleListScreenKt.VehicleItemCard`, as `ComposableDispatcher` restarts it): one vehicle row,
 * its offer's id and name, whether it is the chosen one, the fare priced for it (null until it is),
 * and the row's click, which takes the offer's id.
 */
data class VehicleItemModel(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val fare: String?,
    val onClick: (String) -> Unit,
)
