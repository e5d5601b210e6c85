package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.booking.map.BookingBaseActivity
import app.booking.map.MapState
import app.theme.PassengerTheme
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView
import mapmodels.AddressMapMarkerModel

/**
 * The booking screen: the map with the pickup where the passenger stands, and the sheet that puts
 * the booking together. Its map handlers and observers in app.booking.map work on these fields.
 */
class BookingActivity : BookingBaseActivity<BookingViewModel>() {

    /** The pickup and drop-off markers' models as last drawn. */
    var pickupItem: AddressMapMarkerModel? = null
    var dropoffItem: AddressMapMarkerModel? = null

    /** The markers and routes on the map. */
    val markerHolder = MapState()

    /** Set once the map is ready. */
    var consumerMap: ConsumerGoogleMap? = null

    /** The map view under the booking sheet. */
    lateinit var mapView: ConsumerMapView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView = ConsumerMapView(this)
        setContentView(FrameLayout(this).apply {
            addView(mapView)
            addView(ComposeView(this@BookingActivity).apply {
                setContent {
                    PassengerTheme(false) {
                        BookingScreenContent(this@BookingActivity)
                    }
                }
            })
        })
        mapView.getConsumerGoogleMapAsync(object : ConsumerGoogleMap.ConsumerMapReadyCallback() {
            override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
                consumerMap = consumerGoogleMap
            }
        }, this, null)
        // Starts the screen only on a fresh launch; after recreation the view model keeps its state.
        if (savedInstanceState == null) {
            viewModel.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelRefreshLocation()
    }

    companion object {
        /** Request code of the vehicle matching screen started for a result. */
        const val MATCH_VEHICLE_REQUEST_CODE = 1001
    }
}

/** The booking sheet: the pickup the map's pin stands on. */
@Composable
fun BookingScreenContent(activity: BookingActivity) {
    val state by activity.viewModel.uiState.collectAsState()
    Text(state.pickupMarker.description)
}
