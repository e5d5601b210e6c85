package app.prebooking

/**
 * The vehicle row of the prebooking edit screen: the booked offer's name, its capacity icon and
 * label, whether it takes a wheelchair, and what tapping it opens (nothing when null).
 */
data class VehicleState(
    val id: String?,
    val title: String?,
    val capacityIcon: Int,
    val capacityLabel: String? = null,
    val isWheelchairVisible: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
