package app.selradex

import androidx.lifecycle.MutableLiveData
import app.geo.GeoMath
import availability.DriverAvailability
import app.booking.domain.Driver
import app.core.Event
import app.domain.address.DomainCoordinates
import app.result.Result
import com.google.android.gms.maps.model.LatLng
import holder.Wrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mapmodels.DriverMarkerModel

/**
 * Polls drivers around the current location and posts map markers, with a heading computed from
 * each driver's position in the previous poll.
 */
class SelraDexMeUseCaseImpl(private val api: Wrapper) {

    /**
     * Previous poll's drivers, matched by id to the next poll's drivers to detect movement.
     */
    private var drivers: List<Driver>? = null
    private var pollingJob: Job? = null
    val driversLiveData: MutableLiveData<Event<List<DriverMarkerModel>>> = MutableLiveData<Event<List<DriverMarkerModel>>>()
    private var driverList: ArrayList<DriverMarkerModel> = arrayListOf()
    var location: DomainCoordinates? = null

    suspend fun fetchSelraDexMe(location: DomainCoordinates?) {
        // A null location skips the request; nothing is posted, so earlier markers stay.
        if (location == null) return
        val driverListResult = api.value.fetchSelraDexMe(
            latitude = location.latitude, longitude = location.longitude, 7, DriverAvailability.AVAILABLE)

        when (driverListResult) {
            is Result.SuccessResult -> {
                // The list of new drivers.
                val newDriversList = driverListResult.data as List<Driver>
                // The list of drivers we already have:
                val freshDrivers = drivers
                // A driver not seen in the previous poll, or every driver on the first poll, is
                // paired with null.
                val listOfPairs = newDriversList.map { newDriver ->
                    val oldDriver = freshDrivers?.firstOrNull { it.id == newDriver.id } // might need older driver.
                    return@map newDriver to oldDriver
                }
                val listOfDriverMarkers = listOfPairs.map { (driver, oldDriver) ->
                    val degrees: Float? =
                        if (oldDriver?.currentPosition?.coordinates
                            == driver.currentPosition?.coordinates) {
                            // Also null when both positions are missing; a new driver gets null
                            // from the other branch too.
                            null // When there was no update, don't ask for heading.
                        } else {
                            oldDriver?.currentPosition?.coordinates?.let { from ->
                                driver.currentPosition?.coordinates?.let { to ->
                                    GeoMath.computeHeading(LatLng(from.latitude, from.longitude), LatLng(to.latitude, to.longitude))
                                }
                            }?.toFloat() // if there was change ask for the angle.
                        } // calculate just once, pass it through the driver marker model.
                    DriverMarkerModel(
                        driver.id, driver.currentPosition?.coordinates,
                        degrees, driver.iconUrl)
                }
                driverList = listOfDriverMarkers as ArrayList<DriverMarkerModel>
                // Replaced only after the markers are built, so the next poll compares against
                // this list.
                this.drivers = newDriversList
                // postValue, since the polling loop runs on the IO dispatcher.
                driversLiveData.postValue(Event(listOfDriverMarkers))
            }
            is Result.ErrorResult -> {
                // Errors are ignored; the previous markers stay.
            }
        }
    }

    fun startPolling(owner: CoroutineScope) {
        // A second call while a loop runs does nothing, so only one loop fetches at a time.
        if (pollingJob?.isActive == true) {
            return
        }
        if (pollingJob?.isCancelled == false) {
            pollingJob?.cancel()
        }

        pollingJob = owner.launch(Dispatchers.IO) {
            while (isActive) {
                // Location is read on every pass, so a new value takes effect at the next poll.
                fetchSelraDexMe(location)
                // The wait starts after the fetch ends, so polls are 10 s plus the fetch time
                // apart.
                delay(10_000)
            }
        }
    }
}
