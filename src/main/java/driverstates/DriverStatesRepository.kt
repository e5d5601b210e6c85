package driverstates

import app.booking.domain.Driver
import app.drivers.DriversNetworkDataSource
import app.result.Result

/** The drivers on duty near a position, as the backend's driver states give them. */
class DriverStatesRepository(private val dataSource: DriversNetworkDataSource) {

    suspend fun fetchDriversNear(latitude: Double, longitude: Double): Result<List<Driver>> =
        dataSource.fetchSelraDexMe(latitude, longitude, null, null)
}
