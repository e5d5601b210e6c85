/*
 * Sets up the consumer map once it is ready: it stores the controller and map on the activity,
 * applies the style, turns on the my-location layer when a location permission is held, and places
 * the camera on the pending start position. It then starts the view model's event collection,
 * map-loaded hook, location refresh job and booking UI state, so the booking flow begins only
 * after the map exists.
 */
package app.booking.map

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.launch
import mapmodels.MapSettingsModel

class MapReadyCallback(
    private val activity: BookingActivity,
    private val pendingBooking: MapSettingsModel?,
) : ConsumerGoogleMap.ConsumerMapReadyCallback() {
    override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
        activity.consumerController = consumerGoogleMap.getConsumerController()!!
        activity.consumerMap = consumerGoogleMap
        // Buildings are turned off before the raw style resource is applied.
        consumerGoogleMap.setBuildingsEnabled(false)

        activity.consumerMap
            ?.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.styling_map))

        // Either fine or coarse permission is enough; the Maps SDK throws a SecurityException when
        // the location layer is enabled without one.
        if (ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.consumerMap?.setMyLocationEnabled(true)
        }

        // With no pending settings or no start coordinates the camera is left where it is;
        // otherwise it jumps straight there at the zoom from the integer resource.
        pendingBooking?.initialCoordinates?.let { location ->
            activity.consumerMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    activity.resources.getInteger(R.integer.default_map_zoom).toFloat(),
                ),
            )
        }

        // Event collection starts before the load callback and booking state, so events they emit
        // are collected.
        activity.viewModel.collectEvent()
        // Once the map is drawn, the screen opens the booking the user is in (onMapLoaded).
        consumerGoogleMap.setOnMapLoadedCallback { activity.viewModel.viewModelScope.launch { activity.viewModel.onMapLoaded() } }
        activity.viewModel.startRefreshCurrentLocationJob()
        activity.updateBottomMargin()
        // bookingUiState runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            activity.viewModel.bookingUiState(activity)
        }
    }
}
