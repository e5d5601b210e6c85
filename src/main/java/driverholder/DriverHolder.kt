package driverholder

import app.domain.address.DomainCoordinates
import app.result.Result
import driverstates.DriverStatesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mapmodels.DriverMarkerModel

/** The vehicles near the booking's pickup, for the booking screen's map. */
class DriverHolder(private val repository: DriverStatesRepository) {
    private val mutableVehicles = MutableStateFlow<List<DriverMarkerModel>>(emptyList())
    val vehicles: StateFlow<List<DriverMarkerModel>> = mutableVehicles
    val currentVehicles: List<DriverMarkerModel> get() = mutableVehicles.value
    var pickupCoordinates: DomainCoordinates? = null

    /** Fetches the drivers near the pickup; without a pickup, or on a failed call, the list stays. */
    fun fetchNearbyVehicles(scope: CoroutineScope) {
        val pickup = pickupCoordinates ?: return
        scope.launch(Dispatchers.IO) {
            val result = repository.fetchDriversNear(pickup.latitude, pickup.longitude)
            if (result is Result.Success) {
                mutableVehicles.value = result.data.map { driver ->
                    DriverMarkerModel(driver.id, driver.currentPosition?.coordinates, null, driver.iconUrl)
                }
            }
        }
    }
}
