/*
 * Turns one booking snapshot into chip and map state on the booking view model. invoke first posts
 * the chip, then branches on whether a driver is set: with no driver it picks a cancellation,
 * route-summary or current-location view; with a driver it branches on the status ordinal. One
 * driver branch also swaps the journey-sharing session held by tripSessionManager. Every path
 * hands a MapModel to fareLiveData, and refresh only feeds zoomAfterLaunch in the no-booking view.
 */
package app.booking.map

import bookingmodel.AssignmentState
import app.booking.domain.Booking2
import app.booking.domain.BookingStatus2
import app.booking.domain.isActive
import app.coupon.model.BadgeModel
import app.coupon.model.ChipModel
import app.coupon.model.DrawableResourceImageModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import app.core.Event
import mapmodels.GoogleFleetSession
import mapmodels.MapModel
import mapmodels.MapSettingsModel
import mapmodel.MarkerType
import ui.StringResolver

/**
 * Single-use action: each instance carries one booking, the prior snapshot (null when there is
 * none) and the refresh flag, and is run by calling invoke.
 */
class BookingUiUpdate(
    private val viewModel: BookingViewModel,
    private val booking: Booking2,
    private val previousBooking: Booking2?,
    private val refresh: Boolean,
) {

    suspend operator fun invoke() {
        // The chip exists only for active bookings; for any other booking null is posted, so
        // observers get no chip.
        val uiModel = if (booking.isActive) {
            ChipModel(
                image = DrawableResourceImageModel(
                    StringResolver.resolve(
                        viewModel,
                        R.string.pickup_eta,
                    ),
                    R.drawable.ic_round_clock,
                ),
                onClick = viewModel::setIsMenuVisible,
                badge = BadgeModel(true, "+"),
            )
        } else {
            null
        }
        // postValue hands the value to the main thread, so this suspend function may run on any
        // thread; if several posts arrive before dispatch, only the last is delivered.
        viewModel.chipLiveData.postValue(uiModel)

        // One empty list serves as the polyline points, the waypoints and the payload of posted
        // events in every branch below.
        val fallbackPoints = listOf<LatLng>()
        val sdk = viewModel.tripSessionManager
        val events = viewModel.uiEvents

        when (val driver = booking.driver) {
            // No driver is assigned to the booking.
            null -> {
                // The booking carries cancellation details.
                if (booking.cancellation != null) {
                    // A cancelled booking no longer needs location refreshing, so refreshing stops
                    // and the spinner clears before the map is rebuilt.
                    viewModel.cancelRefreshLocation()
                    viewModel.updateLoadingState(isLoading = false)

                    if (booking.status == BookingStatus2.DRIVER_NOT_FOUND) {
                        viewModel.cancelRefreshLocation()

                        val mapModel = viewModel.buildBookingUi(booking, previousBooking)
                        viewModel.fareLiveData(mapModel)
                    } else {
                        // The short-wait state drives both the camera move to pickup and whether
                        // saveBookingState shows the cancellation.
                        val isShortWait = booking.driverAssignmentState ==
                            AssignmentState.ASSIGNING_DRIVER_SHORT_WAIT
                        if (isShortWait) {
                            viewModel.updateMapToPickup()
                        }

                        val mapModel = viewModel.saveBookingState(
                            booking,
                            showCancellation = isShortWait,
                        )
                        viewModel.fareLiveData(mapModel)
                    }
                } else if (booking.pickupAddress != null && booking.destinationAddress != null) {
                    // Pickup and destination are both selected: display a summary.
                    viewModel.updateLoadingState(isLoading = false)

                    // With both addresses known but no driver, the saved state is built with the
                    // fare estimate shown.
                    val mapModel = viewModel.saveBookingState(booking, showFareEstimate = true)
                    viewModel.fareLiveData(mapModel)
                } else {
                    // No booking in progress: show the current location.

                    if (viewModel.isLocationReady) {
                        // This runs only once location is ready; loading is then true when a last
                        // location is known and false otherwise.
                        viewModel.updateLoadingState(isLoading = viewModel.lastLocation != null)
                    }

                    viewModel.updateLoadingState(onMapIdleCallback = ClearLoadingCallback(viewModel))

                    val mapSettings = MapSettingsModel(
                        currentLocationEnabled = viewModel.isLocationReady,
                        isGestureEnabled = true,
                        zoomAfterLaunch = refresh,
                    )
                    val pickupCoordinates = booking.pickupAddress?.coordinates

                    // No trip is being followed here, so the trip session stops before a map with
                    // only the pickup point is posted.
                    sdk.stopSession()
                    viewModel.updateLoadingState(onMapIdleCallback = CollectionEventSource(viewModel, 0))
                    // The pickup coordinates may be null when no pickup is chosen; all other
                    // markers and route data are left empty.
                    viewModel.fareLiveData(
                        MapModel(
                            mapSettings,
                            pickupCoordinates,
                            null,
                            null,
                            null,
                            null,
                            fallbackPoints,
                            driverTripData = null,
                            moveRandomly = false,
                            waypoints = fallbackPoints,
                            setTripId = null,
                        ),
                    )
                }
            }

            // The booking has a driver; the branches follow the status enum's ordinal.
            else -> when (booking.status.ordinal) {
                // Branch choice depends on BookingStatus2 declaration order, so reordering or
                // inserting enum constants changes which statuses land here, in the ordinal 7
                // branch or in the default branch.
                4, 5, 6, 11 -> {
                    viewModel.updateLoadingState(isLoading = false)
                    viewModel.cancelRefreshLocation()
                    val mapModel = viewModel.buildBookingUi(booking, previousBooking)

                    viewModel.fareLiveData(mapModel)
                    // After the empty event is posted, any pending event data is dropped and its
                    // job cancelled, so no queued event is delivered later.
                    events.liveEvent.postValue(Event(fallbackPoints))

                    events.pendingData = null
                    events.pendingEvent = null
                    events.job?.cancel()
                }

                7 -> {
                    viewModel.updateLoadingState(isLoading = false)
                    viewModel.cancelRefreshLocation()
                    // Built directly rather than through buildBookingUi: the destination marker is
                    // passed as driverMarkerOptions and the route info compares the current driver
                    // with the previous snapshot's driver.
                    val mapModel = MapModel(
                        mapSettings = MapSettingsModel(
                            currentLocationEnabled = false,
                            isGestureEnabled = true,
                            zoomAfterLaunch = false,
                        ),
                        pickupMarker = null,
                        driverMarkerOptions = viewModel.createLocationItem(
                            MarkerType.DESTINATION,
                            BookingViewModel.markerCoordinates(
                                booking.destinationAddress?.coordinates,
                                driver.currentPosition?.coordinates,
                            ),
                            booking.destinationAddress,
                            isDataBinding = true,
                        ),
                        driverTripData = BookingViewModel.createRouteInfo(
                            driver,
                            prevDriver = previousBooking?.driver,
                        ),
                        waypoints = fallbackPoints,
                        setTripId = booking.fleetEngine?.tripId?.let { fleetTripId ->
                            // The running session is kept only when it matches this trip.
                            val matchesSession = sdk.journeySharingSession?.tripId != null &&
                                fleetTripId.contains(
                                    sdk.journeySharingSession?.tripId ?: " ",
                                    false,
                                )
                            // The session is kept only when it has a tripId that fleetTripId
                            // contains, compared case-sensitively; otherwise the old session is
                            // stopped and cleared before a new one is made.
                            if (!matchesSession) {
                                sdk.journeySharingSession?.stop()
                                sdk.journeySharingSession = null

                                // A cached trip model is reused only when its tripName equals
                                // fleetTripId; otherwise the manager is asked for it, and either
                                // may give null.
                                val trip =
                                    sdk.tripModel?.takeIf { it.tripName == fleetTripId }
                                        ?: sdk.tripModelManager?.getTripModel(fleetTripId)
                                sdk.tripModel = trip
                                // With no trip model the session stays null, so setTripId below
                                // becomes null too.
                                sdk.journeySharingSession = sdk.tripModel?.let {
                                    JourneySharingSession.createInstance(it)
                                }

                                // 2000 ms makes the trip model refresh every 2 seconds.
                                val options = TripModelOptions.builder()
                                    .setRefreshIntervalMillis(2000L)
                                    .build()
                                sdk.tripModel?.setTripModelOptions(options)
                            }
                            // Whether kept or newly made, the current session is wrapped for the
                            // map model; with no fleetEngine tripId the whole setTripId value is
                            // null.
                            sdk.journeySharingSession?.let { GoogleFleetSession(googleFleetSession = it) }
                        },
                    )

                    viewModel.fareLiveData(mapModel)
                    events.liveEvent.postValue(Event(fallbackPoints))

                    events.pendingData = null
                    events.pendingEvent = null
                    events.job?.cancel()
                }

                else -> {
                    // Any other status with a driver shows the saved booking state and then moves
                    // the camera to pickup.
                    viewModel.updateLoadingState(isLoading = false)
                    val mapModel = viewModel.saveBookingState(booking)
                    viewModel.fareLiveData(mapModel)
                    viewModel.updateMapToPickup()
                }
            }
        }
    }
}
