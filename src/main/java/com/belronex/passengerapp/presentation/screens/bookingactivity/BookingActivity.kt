package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import android.os.Bundle
import app.notification.DomainNotification
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import sendnotification.SendNotificationUseCase
import android.view.View
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.binding.MapLayoutBinding
import app.booking.map.BookingBaseActivity
import app.booking.map.CameraIdleTarget
import app.booking.map.MapIdleHandler
import app.booking.map.MapMoveHandler
import app.booking.map.MapState
import app.booking.map.PickupMarkerWidthCoroutine
import app.booking.map.initRaltaRaContinuation
import app.map.CameraIdleListener
import app.map.CameraMoveStartListener
import app.theme.PassengerTheme
import com.belronex.passengerapp.R
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import kotlinx.coroutines.launch
import mapmodels.AddressMapMarkerModel
import mapmodels.MapModel
import util.holder.BooleanHolder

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

    /** The booking sheet's behaviour; the sheet listeners collapse or expand it once laid out. */
    lateinit var bottomSheetBehaviour: BlockableBottomSheetBehaviour<View>

    /** Set once the map is ready. */
    var consumerMap: ConsumerGoogleMap? = null

    /** The map's controller of trip sessions, set with the map. */
    var consumerController: ConsumerController? = null

    /** The screen's views: the map, the booking sheet and the panels over the map. */
    lateinit var binding: MapLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        setContentView(binding.root)
        binding.composeCard.setContent {
            PassengerTheme(false) {
                BookingScreenContent(this@BookingActivity)
            }
        }
        binding.mapView.getConsumerGoogleMapAsync(object : ConsumerGoogleMap.ConsumerMapReadyCallback() {
            override fun onConsumerMapReady(consumerGoogleMap: ConsumerGoogleMap) {
                consumerMap = consumerGoogleMap
                consumerController = consumerGoogleMap.consumerController
                setupMapSettings(consumerGoogleMap, viewModel::notifyMapMoveStarted, CameraIdleTarget(this@BookingActivity))
                viewModel.mapStateHolder.replayCache.lastOrNull()?.let(::showTrip)
            }
        }, this, null)
        // Measures the route panel once the pickup marker shows, for the markers drawn on the map.
        lifecycleScope.launch { PickupMarkerWidthCoroutine(this@BookingActivity).invokeSuspend() }
        // Trip sharing runs with the screen; the trip of a booking under way is shown on the map.
        lifecycleScope.launch { viewModel.initRaltaRaContinuation(this@BookingActivity) }
        lifecycleScope.launch { viewModel.mapStateHolder.collect(::showTrip) }
        // Starts the screen only on a fresh launch; after recreation the view model keeps its state.
        if (savedInstanceState == null) {
            viewModel.onStart()
        }
    }

    /**
     * Follows the user's moves of the map: a gesture drops the pending address lookup, and the
     * point the map comes to rest on goes to [onCameraMovedFinished].
     */
    fun setupMapSettings(consumerMap: ConsumerGoogleMap, onCameraMovedCallback: () -> Unit, onCameraMovedFinished: MapIdleHandler) {
        val moving = BooleanHolder<Boolean>().apply { value = false }
        val moveHandler = object : MapMoveHandler {
            override fun cancelIdle() = onCameraMovedCallback()
        }
        consumerMap.setOnCameraMoveStartedListener(CameraMoveStartListener(moveHandler, moving))
        consumerMap.setOnCameraIdleListener(CameraIdleListener(moving, onCameraMovedFinished, consumerMap))
    }

    /** Whether the map shows a trip session. */
    fun hasActiveSession(): Boolean = consumerController?.activeSession != null

    /**
     * As the map state collector does: a state's trip is shown when no session is, and a shown
     * one is hidden when the state has none.
     */
    private fun showTrip(state: MapModel) {
        val controller = consumerController ?: return
        val trip = state.googleFleetSession
        if (trip != null && !hasActiveSession()) {
            controller.showSession(trip.journeySharingSession)
        }
        if (trip == null && hasActiveSession()) {
            controller.hideAllSessions()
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

    /** Hands a result (the card processor's answer to a payment confirmation) to the top screen, as the history host does. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.lastOrNull()?.onActivityResult(requestCode, resultCode, data)
    }

    /** Reminds of a scheduled booking: its number and the time it is booked for. */
    fun addNotification(bookingNumber: String, time: ZonedDateTime) {
        val text = time.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
        SendNotificationUseCase(this).notify(DomainNotification(bookingNumber, bookingNumber, text, null, null, null, null))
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
