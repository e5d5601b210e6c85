/*
 * Driver name and vehicle description for history details, each null unless given.
 */
package app.history.details

data class HistoryDetailsDriverModel(
    val driverName: String? = null,
    val vehicleDescription: String? = null
)
