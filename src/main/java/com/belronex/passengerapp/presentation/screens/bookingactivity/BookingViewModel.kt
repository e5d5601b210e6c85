package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.app.Application
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.time.ZonedDateTime
import androidx.lifecycle.viewModelScope
import app.address.FetchAddressForCoordinatesUseCaseImpl
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.AcknowledgeBookingAction
import app.booking.domain.Booking2
import app.booking.domain.Fleets
import app.booking.domain.Driver
import app.booking.domain.isActive
import app.booking.fetch.FetchBookingsInProgressUseCase
import app.booking.map.BookingActivityViewState
import app.booking.map.BookingMapStateCollector
import app.booking.map.ViewModelInitCoroutine
import app.booking.state.BookingState
import app.configuration.ConfigurationRepository
import app.coupon.model.ChipModel
import app.coupon.model.DrawableResourceImageModel
import app.core.Event
import app.dialog.events.LocationEvent
import app.domain.address.DomainCoordinates
import app.location.LocationState
import app.map.RequestMapLoadEvent
import app.location2.CurrentCoordinatesSource
import app.navigation5.NavigationParamsProvider
import app.raltara.RaltaRaUseCaseImpl
import app.result.Outcome
import app.result.Result
import app.route2.RoutePathFetcher
import app.ui.common.BaseNavigationViewModel
import app.ui.holder.FavouriteHolder
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import domain.usecase.analytics.Analytics
import driverholder.DriverHolder
import holder2.ApiHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapmodels.AddressMapMarkerModel
import mapmodels.DriverMarkerModel
import mapmodels.GoogleFleetSession
import mapmodels.MapMarker
import mapmodels.MapMarkerChipEtaModel
import mapmodels.MapMarkerChipPrebookingModel
import mapmodels.MapMarkerOnClickListener
import app.chat4.AddressSelectionAction
import app.deliveryorder.DestinationMarkerFunction
import mapmodels.MapModel
import mapmodels.MapSettingsModel
import mapmodels.MarkerDirection
import mapmodels.MarkerType
import mapmodels.ViaMapMarkerModel
import navigation.NavigationParams
import app.dallelor.NavigateToDalleLorTripUseCase
import app.booking.map.FetchCoverageCoroutine
import app.eta2.GetEtaUseCaseImpl
import app.tip.source.TipSourceHolder
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import auth2.AuthStateChecker

/**
 * View model of the booking screen: keeps the map, the user location and the current booking state.
 * Its parameters are those the activity component's booking case hands in, in that order, less
 * the flow-navigator one, whose part the start takes; the ETA, icon and tip-source ones come last,
 * then the sign-in check the start-screen step asks (NavigateToStartScreenContinuation's
 * userSwitchChecker).
 */
class BookingViewModel(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    start: (suspend (NavigationParams?) -> Unit)?,
    val driverHolder: DriverHolder,
    val fetchBookingsInProgress: FetchBookingsInProgressUseCase,
    val fetchCurrentBooking: FetchCurrentInMemoryBookingUseCase,
    val currentBookingHolder: CurrentBookingHolder,
    val apiHolder: ApiHolder,
    val locationProvider: CurrentCoordinatesSource,
    val addressRepository: FetchAddressForCoordinatesUseCaseImpl,
    val favouriteHolder: FavouriteHolder,
    val goBack: () -> Unit,
    val goToAppSettings: () -> Unit,
    val goToLocationSettings: suspend () -> Unit,
    val analytics: Analytics,
    val dalleLorTripNavigator: NavigateToDalleLorTripUseCase,
    val showPrebookingPaymentAuthorization: PrebookingPaymentAuthorizationUseCase,
    val configurationRepository: ConfigurationRepository,
    val tripSessionManager: RaltaRaUseCaseImpl,
    val routeProvider: RoutePathFetcher,
    val vehicleUseCase: GetEtaUseCaseImpl,
    val etaHolder: TipSourceHolder,
    val tipSourceHolder: TipSourceHolder,
    val userSwitchChecker: AuthStateChecker
) : BaseNavigationViewModel(application, navigationParamsProvider, start) {

    //region PROPERTIES
    var pendingRequestId: Int? = null
    var sessionJob: Job? = null
    var routeJob: Job? = null
    var setupJob: Job? = null
    var initialJob: Job? = null
    var fetchLocationInfoJob: Job? = null
    var locationRefreshJob: Job? = null
    var currentLocation: DomainCoordinates? = null
    var initialLocation: DomainCoordinates? = null
    var isLocationEnabled: Boolean = false
    var isRouteLoaded: Boolean = false

    val mutableUiState = MutableStateFlow(BookingActivityViewState())
    val uiState: StateFlow<BookingActivityViewState> = mutableUiState.asStateFlow()

    /** What the map shows, as the booking screen's map collects it. */
    val mutableMapState = MutableSharedFlow<MapModel>(replay = 1)
    val mapStateHolder: SharedFlow<MapModel> = mutableMapState.asSharedFlow()

    var currentBooking: Booking2 = Booking2()
    var minMoveDistance: Float = MINIMUM_DISTANCE_METERS
    val locationReady = AtomicBoolean(false)
    val validateJob = AtomicBoolean(false)
    /** Hands a screen to open to the screen's coordinator, as its start hands the launching params. */
    val navigationEvents = start
    //endregion

    //region EVENTS
    val locationBanner = MutableLiveData<ChipModel?>()
    val initialCamera = MutableLiveData<Event<RequestMapLoadEvent>>()
    val nearbyVehicles = driverHolder.vehicles
    val locationEvent = MutableLiveData<Event<LocationEvent>>()
    val driverLiveData = MutableLiveData<Event<BookingActivityEvent>>()
    val bottomSheetState = MutableStateFlow<Boolean?>(null)
    // What the offer screen clears as it opens, and the time of a scheduled booking it follows.
    val pendingAcknowledgement = MutableLiveData<AcknowledgeBookingAction?>()
    val selectedOfferLoadState = MutableLiveData<Int?>()
    val offerGroupsState = MutableLiveData<Fleets?>()
    val scheduledTime = MutableLiveData<ZonedDateTime>()
    // The sheet's location item, route info and error cards, which the pickup sheet clears as it goes.
    val createLocationItem = MutableLiveData<ChipModel?>()
    val createRouteInfo = MutableLiveData<ChipModel?>()
    val errorLiveData = MutableLiveData<ChipModel?>()
    // The booking screen's other chips (BuildBookingUiContent, CreateBookingRequestContent, FareContent draw them;
    // UpdateMenuChipContinuation posts the menu's news feed chip to fareLiveData).
    val buildBookingUi = MutableLiveData<ChipModel?>()
    val createBookingRequest = MutableLiveData<ChipModel?>()
    val fareLiveData = MutableLiveData<ChipModel?>()
    //endregion

    init {
        // The start: the first location, then the move distance (ViewModelInitCoroutine).
        viewModelScope.launch(block = ViewModelInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun fetchCurrentLocationAndUpdate() {
        when (val result = locationProvider.fetchCurrentLocationCoordinates(false)) {
            is LocationState.Coordinates -> {
                isLocationEnabled = true
                val isFirstFix = locationReady.compareAndSet(false, true)
                // The pickup update runs before the first-fix event is posted. That event is
                // posted only for an approximate first fix.
                onLocationFound(result.coordinates.latitude, result.coordinates.longitude, true, isFirstFix)
                if (isFirstFix && result.isApproximate) {
                    locationEvent.postValue(Event(LocationEvent.ApproximateLocationEvent))
                }
                postLoadingDialog(isVisible = validateJob.get())
            }

            is LocationState.LocationDisabled -> {
                isLocationEnabled = false
                // The banner tap runs the disabled-location handler instead of the default
                // refresh.
                validateJob.set(true)
                postLoadingDialog({ viewModelScope.launch { goToLocationSettings() } }, validateJob.get())
                locationEvent.postValue(Event(LocationEvent.LocationDisabledEvent))
                updateLoadingState(false)
            }

            is LocationState.LocationPermissionMissing -> {
                isLocationEnabled = false
                validateJob.set(true)
                postLoadingDialog(goToAppSettings, validateJob.get())
                updateLoadingState(false)
                locationEvent.postValue(Event(LocationEvent.LocationPermissionMissingEvent))
            }

            is LocationState.Error -> {
                // An error hides the banner and leaves isLocationEnabled unchanged. Only
                // disabled location and a missing permission mark location as off.
                validateJob.set(false)
                postLoadingDialog(isVisible = validateJob.get())
                locationEvent.postValue(Event(LocationEvent.LocationDismissEvent))
                updateLoadingState(false)
            }
        }
    }

    /**
     * Falls back to the configured default coordinates when no location is available.
     */
    suspend fun fetchInitialLocation(): Outcome {
        val result = locationProvider.fetchCurrentLocationCoordinates(true)
        if (result is LocationState.Coordinates) {
            initialLocation = result.coordinates
            return Outcome.Empty
        }
        // Without a successful fix the configured default coordinates are used.
        initialLocation = configurationRepository.getDefaultLocation()
        return Outcome.Failure(null)
    }

    fun createInTripBookingState(booking: Booking2, previousBooking: Booking2?): MapModel {
        val settings = MapSettingsModel(
            currentLocationEnabled = isLocationEnabled,
            gestureEnabled = false,
            shouldRecenter = true
        )
        val driver = booking.driver
        val pickupMarker = createMarker(
            type = MarkerType.PICKUP,
            labelPosition = labelPosition(booking.pickupAddress?.coordinates, driver?.currentPosition?.coordinates),
            address = booking.pickupAddress,
            etaMinutes = booking.eta?.minutes
        )
        val driverMarker = createDriverMarker(driver, previousBooking?.driver)
        return MapModel(
            mapSettings = settings,
            pickupMarker = pickupMarker,
            driverMarker = driverMarker,
            googleFleetSession = booking.googleFeetEngine?.tripId?.let(::followTrip)
        )
    }

    /**
     * The journey-sharing session of the booking's Fleet Engine trip: the running one while it
     * follows this trip, else a new one (the old one stopped first), its trip read every two seconds.
     */
    private fun followTrip(tripName: String): GoogleFleetSession? {
        val sdk = tripSessionManager
        if (sdk.journeySharingSession == null || sdk.tripModel?.tripName != tripName) {
            sdk.stopSession()
            sdk.tripModel = sdk.tripModelManager?.getTripModel(tripName)
            sdk.journeySharingSession = sdk.tripModel?.let { JourneySharingSession.createInstance(it) }
            sdk.tripModel?.setTripModelOptions(TripModelOptions.builder().setRefreshIntervalMillis(2000L).build())
        }
        return sdk.journeySharingSession?.let { GoogleFleetSession(it) }
    }

    /**
     * Starts trip sharing for the screen's lifecycle with the Fleet Engine project the remote
     * settings name; a booking already under way is shown again, now with its trip.
     */
    suspend fun initRaltaRa(lifecycleOwner: LifecycleOwner?) {
        val owner = lifecycleOwner ?: return
        val config = configurationRepository.getGoogleFleetEngineConfig() as? Result.Success ?: return
        val projectId = config.data.projectId ?: return
        if (tripSessionManager.initializeSdk(owner, getApplication<Application>(), projectId) == Outcome.Empty && currentBooking.isActive()) {
            updateMapState(currentBooking, animate = false)
        }
    }

    fun publishBookingState(state: MapModel) {
        viewModelScope.launch { mutableMapState.emit(state) }
    }

    private fun createMarker(
        type: MarkerType,
        labelPosition: MarkerDirection,
        address: DomainAddress?,
        isScheduled: Boolean = false,
        etaMinutes: Int? = null,
        onClick: (() -> Unit)? = null
    ): AddressMapMarkerModel {
        val chip = if (isScheduled) {
            MapMarkerChipPrebookingModel()
        } else {
            MapMarkerChipEtaModel(etaMinutes != null, etaMinutes)
        }
        return AddressMapMarkerModel(
            position = address?.coordinates,
            onClick = onClick?.let { MapMarkerOnClickListener(it) },
            description = address?.description ?: "",
            type = type,
            direction = labelPosition,
            chip = chip
        )
    }

    private fun createDriverMarker(driver: Driver?, previousDriver: Driver?): DriverMarkerModel {
        val coordinates = driver?.currentPosition?.coordinates
        val previousCoordinates = previousDriver?.currentPosition?.coordinates
        // the vehicle faces away from its previous position
        val bearing = if (coordinates != previousCoordinates && coordinates != null && previousCoordinates != null) {
            // The bearing points from the current position back to the previous one, so adding 180
            // turns it into the direction of travel. The sum is not wrapped: a bearing of 270
            // becomes 450.
            location(coordinates).bearingTo(location(previousCoordinates)) + 180
        } else {
            null
        }
        return DriverMarkerModel(id = driver?.id, position = coordinates, bearing = bearing, iconUrl = driver?.iconUrl)
    }

    private fun location(coordinates: DomainCoordinates) = Location("").apply {
        latitude = coordinates.latitude
        longitude = coordinates.longitude
    }

    /** The label sits on the side of the marker away from the other point. */
    private fun labelPosition(from: DomainCoordinates?, to: DomainCoordinates?): MarkerDirection {
        // Missing coordinates put the label below the marker.
        if (from == null || to == null) return MarkerDirection.BOTTOM
        return if (to.latitude > from.latitude) MarkerDirection.BOTTOM else MarkerDirection.TOP
    }

    fun onBottomSheetResized() {
        // A hidden sheet does not trigger a map update. The map is redrawn without animation.
        if (bottomSheetState.value != null) {
            viewModelScope.launch {
                updateMapState(currentBooking, animate = false)
            }
        }
    }

    fun refreshLocation() {
        // The polling loop is started before the one-off fetch, so the validateJob reset takes
        // effect first.
        startRefreshCurrentLocationJob()
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentLocationAndUpdate()
        }
    }

    fun setBottomSheetState(expanded: Boolean) {
        // The sheet state is written on the main dispatcher, even when the caller is on IO.
        viewModelScope.launch(Dispatchers.Main) {
            bottomSheetState.value = expanded
            mutableUiState.update { it.copy(isBottomSheetExpanded = expanded) }
        }
    }

    suspend fun buildBookingState(
        booking: Booking2,
        animate: Boolean = false,
        showVehicles: Boolean = false
    ): MapModel {
        val settings = MapSettingsModel(
            currentLocationEnabled = false,
            gestureEnabled = true,
            mapMarkersClickable = true,
            shouldRecenter = animate
        )
        // Scheduled bookings show the scheduled icon and no ETA, even when the booking carries
        // one.
        val etaMinutes = when (booking.isPreBooking) {
            false -> booking.eta?.minutes
            true -> null
        }
        val pickupMarker = createMarker(
            type = MarkerType.PICKUP,
            labelPosition = labelPosition(booking.pickupAddress?.coordinates, booking.destinationAddress?.coordinates),
            address = booking.pickupAddress,
            isScheduled = booking.isPreBooking,
            etaMinutes = etaMinutes
        )
        val destinationMarker = createMarker(
            type = MarkerType.DESTINATION,
            labelPosition = labelPosition(booking.destinationAddress?.coordinates, booking.pickupAddress?.coordinates),
            address = booking.destinationAddress,
            onClick = DestinationMarkerFunction(this)
        )
        // Stops are numbered from 1 for display. A null stop list gives null markers, not an empty
        // list. A tapped stop asks to change that stop (AddressSelectionAction's stop kind).
        val stopMarkers = booking.waypoints?.mapIndexed { index, address ->
            ViaMapMarkerModel(address.coordinates, MapMarkerOnClickListener(AddressSelectionAction(1, this, address) as () -> Unit), index + 1)
        }
        val routeResult = routeProvider.fetchRoutePath(
            booking.pickupAddress?.coordinates,
            booking.destinationAddress?.coordinates,
            ArrayList(booking.waypoints?.mapNotNull { it.coordinates }.orEmpty())
        )
        // A failed route fetch leaves the polyline null, and the map still gets the straight
        // segments built below.
        val polyline = when (routeResult) {
            is Result.Success -> routeResult.data.encodedPolyline
            is Result.Error -> null
        }
        // consecutive points of the trip form the route segments
        val segments = ArrayList<Pair<MapMarker, MapMarker>>()
        val points = ArrayList<MapMarker>()
        points.add(pickupMarker)
        if (stopMarkers != null) {
            points.addAll(stopMarkers)
        }
        points.add(destinationMarker)
        var previous: MapMarker? = null
        for (point in points) {
            if (previous != null) {
                segments.add(Pair(previous, point))
            }
            previous = point
        }
        val vehicles = if (showVehicles) driverHolder.currentVehicles else emptyList()
        return MapModel(
            mapSettings = settings,
            pickupMarker = pickupMarker,
            destinationMarker = destinationMarker,
            viaMarkers = stopMarkers,
            fallbackRoutePoints = segments,
            encodedRoutePoints = polyline,
            selraDex = vehicles,
            googleFleetSession = null
        )
    }

    // Map state actions always run on the main dispatcher, whatever the caller's context: the trip
    // SDK's sessions are made and stopped there.
    private suspend fun updateMapState(booking: Booking2, previousBooking: Booking2? = null, animate: Boolean) = withContext(Dispatchers.Main) {
        // A booking under way shows the trip; otherwise the booking being put together.
        val state = if (booking.isActive()) {
            createInTripBookingState(booking, previousBooking)
        } else {
            // No ride under way: no trip is followed any more.
            tripSessionManager.stopSession()
            buildBookingState(booking, animate, showVehicles = booking.destinationAddress == null)
        }
        publishBookingState(state)
    }

    fun setupUiBasedOnCurrentBookingState() {
        setupJob = viewModelScope.launch(Dispatchers.IO) {
            // The loading marker is shown before the booking is fetched, so the user sees progress
            // during the fetch.
            tripWorkspace(null, true)
            showCurrentBooking()
        }
    }

    /** Takes the booking in memory into the view model and draws the screen for it (the set-up's and the refresh's step). */
    suspend fun showCurrentBooking() {
        when (val state = fetchCurrentBooking.getCurrentBookingFromMemory()) {
            is BookingState.Placed -> {
                // The previous booking is passed before currentBooking is replaced. Swapping
                // these two lines would make the previous and new booking the same object.
                updateMapState(state.domainBooking, currentBooking, true)
                currentBooking = state.domainBooking
            }

            is BookingState.NotPlaced -> {
                currentBooking = state.domainBooking
                updateMapState(currentBooking, animate = true)
                // A draft booking with a pickup keeps that pickup. The device location is
                // fetched only when no pickup has been chosen.
                if (currentBooking.pickupAddress == null) {
                    fetchCurrentLocationAndUpdate()
                }
            }

            is BookingState.NotFound -> {
                currentBooking = Booking2()
                updateMapState(currentBooking, animate = true)
                fetchCurrentLocationAndUpdate()
            }
        }
    }

    fun startRefreshCurrentLocationJob() {
        // The location banner stays hidden while a refresh loop runs, since its visibility follows
        // validateJob.
        validateJob.set(false)
        // Any earlier loop is cancelled first, so only one refresh loop runs at a time.
        locationRefreshJob?.cancel()
        locationRefreshJob = viewModelScope.launch {
            while (true) {
                val result = withContext(Dispatchers.IO) { CoordinatesResultContinuation(this@BookingViewModel)(this) }
                if (result is LocationState.Coordinates) {
                    updateLoadingState(true)
                    val previous = currentLocation
                    val distance = if (previous != null) location(previous).distanceTo(location(result.coordinates)) else null
                    // refresh when there is no previous fix or the user moved far enough
                    val shouldRefresh = distance == null || distance > minMoveDistance
                    // currentLocation is replaced on every successful fix, even when no refresh
                    // follows. Distance is therefore measured from the last fix, not from the last
                    // refresh.
                    currentLocation = result.coordinates
                    if (shouldRefresh) {
                        fetchCurrentLocationAndUpdate()
                    }
                } else {
                    // A failed fix clears the last position, so the next successful fix always
                    // refreshes.
                    currentLocation = null
                }
                // The loop polls every 3000 ms until the job is cancelled. It never ends on its
                // own.
                delay(MINIMUM_LOCATION_UPDATE)
            }
        }
    }

    fun updateMapToPickup() {
        val pickup = currentBooking.pickupAddress?.coordinates ?: return
        driverHolder.pickupCoordinates = pickup
        driverHolder.fetchNearbyVehicles(viewModelScope)
    }

    fun cancelRefreshLocation() {
        // Cancelling only acts on a running loop. It then shows the banner so the user can restart
        // the refresh.
        if (locationRefreshJob != null && locationRefreshJob?.isActive == true) {
            locationRefreshJob?.cancel()
            validateJob.set(true)
            postLoadingDialog(isVisible = validateJob.get())
        }
    }

    fun postLoadingDialog(onClick: () -> Unit = ::refreshLocation, isVisible: Boolean) {
        val banner = if (isVisible) {
            val text = getApplication<Application>().getString(2131952369)
            ChipModel(image = DrawableResourceImageModel(text, 2131165502), onClick = onClick)
        } else {
            null
        }
        locationBanner.postValue(banner)
    }

    fun tripWorkspace(message: String?, showLoadingDialog: Boolean) {
        // The loading marker shows the message, or keeps its description when there is none.
        updateLoadingState(updateMarker = { marker ->
            marker.copy(description = message ?: marker.description, isLoading = showLoadingDialog)
        })
    }

    fun updateLoadingState(
        isLocationReady: Boolean? = null,
        updateMarker: (AddressMapMarkerModel) -> AddressMapMarkerModel = { it }
    ) {
        // A null argument leaves the stored readiness unchanged.
        isLocationReady?.let { locationReady.set(it) }
        mutableUiState.update { it.copy(pickupMarker = updateMarker(it.pickupMarker)) }
        // without a location the marker cannot stay in its loading state
        if (!locationReady.get() && mutableUiState.value.pickupMarker.isLoading) {
            mutableUiState.update { it.copy(pickupMarker = it.pickupMarker.copy(isLoading = false)) }
        }
    }

    /** Shows the address under the pickup marker, or marks it loading while it is looked up. */
    fun updateSelectedAddress(description: String?, isLoading: Boolean) {
        updateLoadingState(updateMarker = { it.copy(description = description ?: "", isLoading = isLoading) })
    }

    override fun onStart() {
        super.onStart()
        setupUiBasedOnCurrentBookingState()
        val coordinates = initialLocation
        // The initial camera is centred only when both latitude and longitude are known. Otherwise
        // the event carries no settings.
        val event = RequestMapLoadEvent(MapSettingsModel(gestureEnabled = true, initialCoordinates = coordinates))
        initialCamera.postValue(Event(event))
    }

    /** Once the map is ready: each new list of vehicles near the pickup redraws the booking being made. */
    fun collectEvent() {
        viewModelScope.launch { nearbyVehicles.drop(1).collect { if (!currentBooking.isActive()) updateMapState(currentBooking, animate = false) } }
    }

    /** Draws what the map shows on the booking screen, for as long as the caller's scope runs. */
    suspend fun bookingUiState(activity: BookingActivity) {
        BookingMapStateCollector(activity).collect()
    }

    /** A booking edit screen changed the booking: the screen is refreshed for it. */
    fun onComponentUpdated() = refresh()

    fun refresh() {
        viewModelScope.launch(block = RefreshBookingAction(this, null))
        viewModelScope.launch(Dispatchers.IO) {
            val booking = currentBooking
            // Nearby vehicles are fetched only while a pickup exists and no destination is set
            // yet.
            if (booking.pickupAddress != null && booking.destinationAddress == null) {
                driverHolder.fetchNearbyVehicles(viewModelScope)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (!showPrebookingPaymentAuthorization.doWeHavePrebookingThatNeedsAuthorization()) {
                return@launch
            }
            // The prebooking authorization prompt appears 3 seconds after refresh, and only when
            // the use case asks for it.
            delay(3000L)
            showPrebookingPaymentAuthorization.showPrebookingAuthorization()
        }
    }

    fun onLocationFound(latitude: Double, longitude: Double, isCurrentLocation: Boolean, isFirstFix: Boolean) {
        // A booking in progress keeps its pickup. Location fixes no longer move it.
        if (currentBooking.isActive()) {
            return
        }
        currentBooking.pickupAddress = DomainAddress(coordinates = DomainCoordinates(latitude, longitude))
        updateMapToPickup()
        setBottomSheetState(false)
        // An earlier address lookup is cancelled, so a slower stale result cannot overwrite the
        // newer position.
        fetchLocationInfoJob?.cancel()
        val job = viewModelScope.launch(Dispatchers.IO) {
            FetchLocationInfoContinuation(this@BookingViewModel, latitude, longitude, isCurrentLocation)(this)
        }
        fetchLocationInfoJob = job
        // The completion handler runs on cancel and on failure as well as on success.
        job.invokeOnCompletion(LocationInfoCompletionHandler(this, latitude, longitude, isFirstFix))
    }

    /** Checks the pickup's coverage, then fetches its ETA or reports it out of coverage (FetchCoverageCoroutine). */
    fun fetchCoverageForCoordinates(latitude: Double, longitude: Double, showLoading: Boolean) {
        viewModelScope.launch(Dispatchers.IO, block = FetchCoverageCoroutine(this, latitude, longitude, showLoading, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The user started moving the map: the address lookup of the pin's last rest is dropped. */
    fun notifyMapMoveStarted() {
        fetchLocationInfoJob?.cancel()
    }

    /** Shows the looked-up booking on the map: the device's fix recentres it; where the user left the map does not. */
    suspend fun loadBooking(booking: Booking2, isCurrentLocation: Boolean) {
        updateMapState(booking, animate = isCurrentLocation)
    }

    fun onBookingClosed() {
        // The reset event is posted before the screen is set up again from the fetched booking
        // state.
        driverLiveData.postValue(Event(BookingActivityEvent.ContentUpdatedEvent))
        setupUiBasedOnCurrentBookingState()
    }

    companion object {
        private const val MINIMUM_LOCATION_UPDATE = 3000L
        private const val MINIMUM_DISTANCE_METERS = 3F
    }
}
