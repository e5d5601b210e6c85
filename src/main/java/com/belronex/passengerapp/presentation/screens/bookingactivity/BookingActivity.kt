@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import android.os.Bundle
import app.notification.DomainNotification
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import sendnotification.SendNotificationUseCase
import android.view.View
import androidx.compose.material.Button
import androidx.compose.material.Text
import app.booking.map.DeferredActionRunner
import app.booking.map.MenuStateObserver
import app.core.Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.binding.MapLayoutBinding
import app.booking.map.BookingBaseActivity
import app.booking.map.CameraIdleTarget
import app.booking.map.CreateDriverMarker
import app.booking.map.MapStateProvider
import app.booking.map.MarkerClickListener
import app.domain.address.DomainCoordinates
import app.injection.PickupSheetInjection
import app.booking.state.BookingState
import app.map2.DriverMapMarkerOptions
import app.ui.common.BaseScreenFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import mapmodels.ViaMapMarkerModel
import mapmodels.MapMarkerOnClickListener
import app.booking.map.MapIdleHandler
import app.booking.map.MapMoveHandler
import app.booking.map.MapState
import app.booking.map.MapReadyObserver
import app.booking.map.MarkerSyncObserver
import app.booking.map.ActivityStateFlagProvider
import app.booking.map.MarkerBitmapHandler
import app.booking.map.MarkerBitmapView
import app.booking.map.PickupMarkerBitmapCallback
import android.graphics.Bitmap
import app.booking.map.PickupMarkerWidthCoroutine
import app.booking.map.SetupMapUiCoroutine
import app.booking.map.ShowFleetSessionContinuation
import app.booking.map.ShowFleetSessionOnMapCoroutine
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.booking.map.initRaltaRaContinuation
import app.map.CameraIdleListener
import app.map.CameraMoveStartListener
import app.theme.PassengerTheme
import com.belronex.passengerapp.R
import androidx.core.view.isVisible
import app.booking.map.BookingBaseFragment
import app.fields.FieldLayoutMode
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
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

    /** The driver's marker as last drawn; a followed trip's vehicle takes its icon. */
    var markerOptions: MarkerOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pickup sheet is injected as it attaches, also when the screen is recreated.
        supportFragmentManager.registerFragmentLifecycleCallbacks(PickupSheetInjection(), false)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        setContentView(binding.root)
        binding.composeCard.setContent {
            PassengerTheme(false) {
                BookingScreenContent(this@BookingActivity)
            }
        }
        // The chip the pickup sheet posts over the map (its pairing chip, PairingChipObserver).
        binding.composeFab.setContent { PassengerTheme(false) { CreateLocationItemContent(this@BookingActivity) } }
        // The header's menu button posts the open-menu event (DeferredActionRunner's kind 0), which MenuStateObserver
        // applies to the side menu; the screen's other events are left to its sheets.
        binding.composeHeader.setContent {
            PassengerTheme(false) {
                Button(onClick = { DeferredActionRunner(viewModel, 0).invoke() }) { Text(getString(R.string.booking_menu_button)) }
            }
        }
        val menuState = MenuStateObserver(this)
        viewModel.driverLiveData.observe(this) { event ->
            val content = event.consume()
            if (content is BookingActivityEvent.OpenMenuEvent) menuState.invoke(Event(content)) else if (content != null) event.consumed = false
        }
        // The view model's start asks for the map; once ready, MapReadyCallback starts the screen's jobs on it.
        val mapReady = MapReadyObserver(this)
        // A recreated screen has a new map view, so it asks for the map again with the same settings.
        if (savedInstanceState != null) viewModel.initialCamera.value?.consumed = false
        viewModel.initialCamera.observe(this) { mapReady.invoke(it) }
        // The vehicles near the pickup are drawn as they come (updateSelraDexMeMapMarkers): new ones are added,
        // gone ones removed, the others glide to where they are now.
        val vehicleMarkers = MarkerSyncObserver(this)
        lifecycleScope.launch { viewModel.nearbyVehicles.collect { vehicleMarkers.invoke(Event(it)) } }
        // Measures the route panel once the pickup marker shows, for the markers drawn on the map.
        lifecycleScope.launch { PickupMarkerWidthCoroutine(this@BookingActivity).invokeSuspend() }
        // Trip sharing runs with the screen; the trip of a booking under way is shown on the map.
        lifecycleScope.launch { viewModel.initRaltaRaContinuation(this@BookingActivity) }
        // Starts the screen only on a fresh launch; after recreation the view model keeps its state.
        if (savedInstanceState == null) {
            viewModel.onStart()
            // The booking sheet's first screen, for a booking being made, is the pickup sheet (the one screen its sheet
            // can be dragged on), once the sheet is in the window (the side menu lays the screen in as it composes).
            binding.root.post {
                lifecycleScope.launch {
                    if (viewModel.fetchCurrentBooking.getCurrentBookingFromMemory() !is BookingState.Placed) {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.id_7f090057, PickupAddressFragment().apply { arguments = Bundle() }).commitNow()
                        // A map state applied before the sheet had a screen cleared the markers (resetState): it is drawn again.
                        viewModel.mapStateHolder.replayCache.lastOrNull()?.let(viewModel::publishBookingState)
                    }
                }
            }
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

    /** Runs the click that a tapped booking marker carries. */
    val routeHolder: GoogleMap.OnMarkerClickListener = MarkerClickListener()

    /** Makes the driver marker's options, its icon from the driver's image. */
    val driverMarkerFactory: DriverMapMarkerOptions by lazy(MapStateProvider(this) as () -> DriverMapMarkerOptions)

    /** The screen the booking sheet shows, when it is one of the app's screens. */
    val currentScreen: BaseScreenFragment<*>?
        get() = supportFragmentManager.findFragmentById(R.id.id_7f090057) as? BaseScreenFragment<*>

    /**
     * Lays the booking sheet's screen out as it asks ([BookingBaseFragment.getLayoutMode]): a hidden
     * layout hides the screen's view, so only its dialog shows.
     */
    fun applyScreenState(state: Any?) {
        val screen = currentScreen as? BookingBaseFragment<*> ?: return
        screen.view?.isVisible = screen.getLayoutMode() != FieldLayoutMode.HIDDEN
    }

    /** The height the booking sheet covers at the bottom of the map. */
    val peekHeight: Int get() = binding.frameSheet.height

    /**
     * Draws the pickup marker: its model's picture ([MarkerBitmapView]) placed where it stands, titled with its address
     * ([MarkerBitmapHandler]'s kind 0, which also removes it for a model with no position); none removes it.
     */
    fun setPickupView(model: AddressMapMarkerModel?) {
        pickupItem = model
        if (model != null) {
            renderMarker("pickup", model, { pickupItem != null }, MarkerBitmapHandler(0, model, this) as (Bitmap) -> Unit)
        } else {
            markerViews.remove("pickup")?.let(binding.frameOverlay::removeView)
            markerHolder.pickupMarker = placeMarker(markerHolder.pickupMarker, null, null, null)
        }
    }

    /** Draws the drop-off marker as the pickup's is drawn ([PickupMarkerBitmapCallback]); none removes it. */
    fun setDropoffView(model: AddressMapMarkerModel?) {
        dropoffItem = model
        if (model != null) {
            renderMarker("dropoff", model, ActivityStateFlagProvider(this) as () -> Boolean, PickupMarkerBitmapCallback(this, model) as (Bitmap) -> Unit)
        } else {
            markerViews.remove("dropoff")?.let(binding.frameOverlay::removeView)
            markerHolder.destinationMarker = placeMarker(markerHolder.destinationMarker, null, null, null)
        }
    }

    /** The views rendering the pickup's and the drop-off's pictures, by marker. */
    private val markerViews = HashMap<String, MarkerBitmapView>()

    /**
     * Renders [model] off screen, on the panel over the map ([MarkerBitmapView] composes it and takes its picture while
     * [visible]), and hands the picture to [onBitmapReady]; a newer model of the same marker replaces the view.
     */
    private fun renderMarker(marker: String, model: AddressMapMarkerModel, visible: () -> Boolean, onBitmapReady: (Bitmap) -> Unit) {
        markerViews.remove(marker)?.let(binding.frameOverlay::removeView)
        val view = MarkerBitmapView(this, model, visible, onBitmapReady)
        markerViews[marker] = view
        binding.frameOverlay.addView(view)
    }

    /** The marker of a job near the pickup; none removes it. */
    fun setDestinationMarker(model: AddressMapMarkerModel?) {
        jobMarker = placeMarker(jobMarker, model?.position, model?.description, model?.onClick)
    }

    /** Draws the stops between pickup and drop-off, titled with their numbers. */
    fun updateStopMarkers(stops: List<ViaMapMarkerModel>?) {
        markerHolder.waypoints.clear()
        viaMarkers.forEach(Marker::remove)
        viaMarkers.clear()
        for (stop in stops.orEmpty()) {
            val position = stop.position ?: continue
            markerHolder.waypoints.add(LatLng(position.latitude, position.longitude))
            placeMarker(null, position, stop.number.toString(), stop.onClick)?.let(viaMarkers::add)
        }
    }

    private val viaMarkers = ArrayList<Marker>()
    private var jobMarker: Marker? = null

    /** Replaces a marker: the old one goes, a new one stands at the position, carrying its click as its tag. */
    private fun placeMarker(old: Marker?, position: DomainCoordinates?, title: String?, onClick: MapMarkerOnClickListener?): Marker? {
        old?.remove()
        if (position == null) return null
        val marker = consumerMap?.addMarker(MarkerOptions().position(LatLng(position.latitude, position.longitude)).zIndex(Float.MAX_VALUE))
        marker?.title = title
        marker?.tag = onClick
        return marker
    }

    /** Removes the route lines and arcs drawn for the booking. */
    fun clearRoutes() {
        markerHolder.polylines?.forEach(Polyline::remove)
        markerHolder.polylines = null
        markerHolder.routeArcs?.forEach(Polygon::remove)
        markerHolder.routeArcs = null
    }

    /** Moves the driver's marker to where the driver is now, its icon the driver's image; no position removes it. */
    fun updateDriverMarker(position: DomainCoordinates?, duration: Int?, imageUrl: String?) {
        if (position == null) {
            markerHolder.carMarker?.remove()
            markerHolder.carMarker = null
            return
        }
        lifecycleScope.launch { CreateDriverMarker(this@BookingActivity, position, null, imageUrl)() }
    }

    /**
     * Clears what the booking drew on the map: routes, the driver and, unless kept, the pickup and
     * drop-off markers.
     */
    fun resetMap(keepPickup: Boolean, keepDropoff: Boolean) {
        clearRoutes()
        updateStopMarkers(null)
        updateDriverMarker(null, null, null)
        if (!keepPickup) setPickupView(null)
        if (!keepDropoff) setDropoffView(null)
    }

    /** Clears the map of the booking; after a trip, the job marker near the pickup goes too. */
    fun resetState(tripEnded: Boolean = false) {
        resetMap(false, false)
        if (tripEnded) setDestinationMarker(null)
    }

    /** Shows or hides the loading state of the pickup marker. */
    fun setLoadingVisible(visible: Boolean) = viewModel.tripWorkspace(null, visible)

    /** Keeps the map's camera clear of the booking sheet: the map's bottom padding is the sheet's height. */
    fun updateBottomMargin() {
        consumerMap?.setPadding(0, 0, 0, binding.frameSheet.height)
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

        /**
         * Shows a state's trip session on the map, styled ([ShowFleetSessionOnMapCoroutine], on the
         * main thread), in the compiled form its callers use: a resumed run
         * ([ShowFleetSessionContinuation], its label's sign bit set) ends with what that block gave.
         */
        @JvmStatic
        fun showGoogleFleetSessionOnMap(activity: BookingActivity, state: MapModel?, completion: Continuation<Any?>): Any? {
            val resumed = completion as? ShowFleetSessionContinuation
            if (resumed != null && resumed.label and Int.MIN_VALUE != 0) return resumed.result
            val continuation = ShowFleetSessionContinuation(activity, completion as ContinuationImpl)
            continuation.state = state
            val show = ShowFleetSessionOnMapCoroutine(activity, state!!, null) as suspend CoroutineScope.() -> Any?
            return suspend { withContext(Dispatchers.Main, show) }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}

/** The booking sheet: the pickup the map's pin stands on. */
@Composable
fun BookingScreenContent(activity: BookingActivity) {
    val state by activity.viewModel.uiState.collectAsState()
    Text(state.pickupMarker.description)
}
