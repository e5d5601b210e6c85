package driverdetails

/**
 * Every field defaults, so an empty instance can stand in before any driver data arrives;
 * driverRating defaults to 0 rather than null.
 */
data class DriverDetailsInfoModel(
    val eta: Int? = null,
    val driverName: String? = null,
    val driverFirstName: String? = null,
    val driverLastName: String? = null,
    val driverImageUrl: String? = null,
    val driverRating: Int? = 0,
    val vehicleId: String? = null,
    val vehicleInfo: String? = null,
    val driverId: String? = null,
    val vehicleImage: String? = null,
) {
    /** The chat's title: the driver's name. */
    val title: String? get() = driverName

    /** The chat's subtitle: the vehicle and its plate. */
    val subtitle: String? get() = listOfNotNull(vehicleInfo, vehicleId).joinToString(" ").ifEmpty { null }
}
