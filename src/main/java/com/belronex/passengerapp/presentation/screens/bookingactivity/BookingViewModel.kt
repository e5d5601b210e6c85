package com.belronex.passengerapp.presentation.screens.bookingactivity

import app.address.FetchAddressForCoordinatesUseCaseImpl
import analytics.AnalyticsManager
import android.app.Application
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import holder2.ApiHolder
import booking.Booking
import app.booking.domain.Driver
import booking.isInProgress
import app.booking.current.CurrentBookingHolder
import bookingstate.BookingUiState
import bookingstate.DefaultMarkerUpdate
import bookingstate.EmitMapStateAction
import bookingstate.InitialBookingObserver
import bookingstate.InitialLocation
import bookingstate.LabelPositionResolver
import bookingstate.LoadingMarkerUpdate
import bookingstate.LocationInfoCompletionHandler
import bookingstate.PickupMarkerClick
import bookingstate.UpdateMapStateAction
import app.booking.state.BookingState
import bottomsheet.BottomSheetState
import camera.InitialCameraEvent
import chip.ChipContent
import app.coupon.model.ChipModel
import clickactions.DefaultMarkerClick
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.belronex.core.domain.model.address.DomainAddress
import app.configuration.ConfigurationRepository
import app.raltara.RaltaRaUseCaseImpl
import app.location2.CurrentCoordinatesSource
import app.core.Event
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import deliveryorder.FetchCurrentDeliveryOrderUseCase
import app.ui.holder.FavouriteHolder
import app.location.Coordinates
import geoutils.bearingTo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deliveryorder.DestinationMarkerFunction
import app.deliveryorder.MissingPermissionFunction
import app.deliveryorder.OnLocationDisabledFunction
import app.dialog.events.LocationEvent
import location.state.LocationResult
import app.booking.map.BookingActivityViewState
import mapmodel.EtaPickupIcon
import mapmodel.JourneySharingLayer
import mapmodel.LabelPosition
import mapmodels.MapMarker
import mapmodel.MapPoint
import mapmodel.MapSettings
import mapmodel.MarkerType
import mapmodel.ScheduledPickupIcon
import mapmodel.StopMarker
import mapmodel.VehicleMarker
import mapstate.MapStateHolder
import markeractions.StopMarkerClick
import app.navigation5.NavigationParamsProvider
import app.mitevia.FlowNavigator
import navigators.MapFlowNavigator
import navigators.PaymentFlowNavigator
import navigators.TipFlowNavigator
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import preferences.PassengerPreferenceManager
import resources.getString
import app.result.Outcome
import result.Result
import app.route2.RoutePathFetcher
import session.UserSessionUseCase
import app.dallelor.NavigateToDalleLorTripUseCase
import trip.TripSessionManager
import vehicles.NearbyVehiclesProvider
import app.ui.common.BaseNavigationViewModel

/**
 * View model of the booking screen: keeps the map, the user location and the current booking state.
 */
class BookingViewModel(
    application: Application,
    navigationParamsProvider: NavigationParamsProvider,
    navigator: FlowNavigator,
    val nearbyVehiclesProvider: NearbyVehiclesProvider,
    val mapStateHolder: MapStateHolder,
    val fetchCurrentBooking: FetchCurrentInMemoryBookingUseCase,
    val currentBookingHolder: CurrentBookingHolder,
    val apiHolder: ApiHolder,
    val locationProvider: CurrentCoordinatesSource,
    val addressRepository: FetchAddressForCoordinatesUseCaseImpl,
    val deliveryOrderRepository: FetchCurrentDeliveryOrderUseCase,
    val favouriteHolder: FavouriteHolder,
    val mapFlowNavigator: MapFlowNavigator,
    val tipFlowNavigator: TipFlowNavigator,
    val paymentFlowNavigator: PaymentFlowNavigator,
    val preferenceManager: PassengerPreferenceManager,
    val navigateToDalleLorTripUseCase: NavigateToDalleLorTripUseCase,
    val userSessionUseCase: UserSessionUseCase,
    val tripSessionManager: TripSessionManager,
    val analytics: AnalyticsManager,
    val showPrebookingPaymentAuthorization: PrebookingPaymentAuthorizationUseCase,
    val configurationRepository: ConfigurationRepository,
    val raltaRaUseCase: RaltaRaUseCaseImpl,
    val routeProvider: RoutePathFetcher
) : BaseNavigationViewModel(application, navigationParamsProvider, navigator) {

    //region PROPERTIES
    var isRaltaRaInitialized: Boolean = false
    var pendingRequestId: Int? = null
    var sessionJob: Job? = null
    var routeJob: Job? = null
    var setupJob: Job? = null
    var fetchLocationInfoJob: Job? = null
    var locationRefreshJob: Job? = null
    var currentLocation: Coordinates? = null
    var initialLocation: InitialLocation? = null
    var isLocationEnabled: Boolean = false
    var isRouteLoaded: Boolean = false

    val mutableUiState = MutableStateFlow(BookingUiState(0))
    val uiState: StateFlow<BookingUiState> =
        mutableUiState.asStateFlow().stateIn(viewModelScope, SharingStarted.Lazily, mutableUiState.value)

    val mutableBookingState = MutableSharedFlow<BookingActivityViewState>()
    val bookingState: SharedFlow<BookingActivityViewState> =
        mutableBookingState.asSharedFlow().shareIn(viewModelScope, SharingStarted.Lazily, 5)

    var currentBooking: Booking = Booking()
    var minMoveDistance: Float = MINIMUM_DISTANCE_METERS
    val locationReady = AtomicBoolean(false)
    val validateJob = AtomicBoolean(false)
    //endregion

    //region EVENTS
    val locationBanner = MutableLiveData<ChipModel?>()
    val initialCamera = MutableLiveData<Event<InitialCameraEvent>>()
    val nearbyVehicles = nearbyVehiclesProvider.vehicles
    val locationEvent = MutableLiveData(Event<LocationEvent>(LocationEvent.Idle))
    val showMenuEvent = MutableLiveData<Event<BookingEvent.ShowMenu>>()
    val showSearchEvent = MutableLiveData<Event<BookingEvent.ShowSearch>>()
    val showPaymentEvent = MutableLiveData<Event<BookingEvent.ShowPayment>>()
    val showDetailsEvent = MutableLiveData<Event<BookingEvent.ShowDetails>>()
    val closeEvent = MutableLiveData<Event<BookingEvent.Close>>()
    val infoChip = MutableLiveData<ChipModel>()
    val warningChip = MutableLiveData<ChipModel>()
    val promoChip = MutableLiveData<ChipModel>()
    val statusChip = MutableLiveData<ChipModel>()
    val paymentChip = MutableLiveData<ChipModel>()
    val driverChip = MutableLiveData<ChipModel>()
    val resetEvent = MutableLiveData<Event<BookingEvent.Close>>()
    val bottomSheetState = MutableStateFlow<BottomSheetState?>(null)
    //endregion

    init {
        viewModelScope.launch(block = InitialBookingObserver(this))
    }

    suspend fun fetchCurrentLocationAndUpdate() {
        when (val result = locationProvider.getCurrentLocation(false)) {
            is LocationResult.Success -> {
                isLocationEnabled = true
                // The pickup update runs before the Found event is posted. That event is posted
                // only for a first fix.
                onLocationFound(result.coordinates.latitude, result.coordinates.longitude, true, result.isFirstFix)
                if (result.isFirstFix) {
                    locationEvent.postValue(Event(LocationEvent.Found))
                }
                postLoadingDialog(isVisible = validateJob.get())
            }

            is LocationResult.Disabled -> {
                isLocationEnabled = false
                // The banner tap runs the disabled-location handler instead of the default
                // refresh.
                validateJob.set(true)
                postLoadingDialog(OnLocationDisabledFunction(this), validateJob.get())
                locationEvent.postValue(Event(LocationEvent.Disabled))
                updateLoadingState(false)
            }

            is LocationResult.PermissionMissing -> {
                isLocationEnabled = false
                validateJob.set(true)
                postLoadingDialog(MissingPermissionFunction(this), validateJob.get())
                updateLoadingState(false)
                locationEvent.postValue(Event(LocationEvent.PermissionMissing))
            }

            is LocationResult.Unavailable -> {
                // Unavailable hides the banner and leaves isLocationEnabled unchanged. Only
                // Disabled and PermissionMissing mark location as off.
                validateJob.set(false)
                postLoadingDialog(isVisible = validateJob.get())
                locationEvent.postValue(Event(LocationEvent.Unavailable))
                updateLoadingState(false)
            }
        }
    }

    /**
     * Falls back to the configured default coordinates when no location is available.
     */
    suspend fun fetchInitialLocation(): Outcome {
        val result = locationProvider.getCurrentLocation(true)
        if (result is LocationResult.Success) {
            initialLocation = InitialLocation(result.coordinates, false)
            return Outcome.Success
        }
        // Without a successful fix the configured default coordinates are used. They are marked
        // with true so later code can tell them from a real fix.
        val coordinates = configurationRepository.getDefaultCoordinates()
        initialLocation = InitialLocation(coordinates, true)
        return Outcome.Failure(null)
    }

    fun createInTripBookingState(booking: Booking, previousBooking: Booking?): BookingActivityViewState {
        val settings = MapSettings(
            myLocationEnabled = isLocationEnabled,
            gesturesEnabled = false,
            fitBounds = true,
            trackDriver = true
        )
        val driver = booking.driver
        val pickupMarker = createMarker(
            type = MarkerType.PICKUP,
            labelPosition = labelPosition(booking.pickupAddress?.coordinates, driver?.location?.coordinates),
            address = booking.pickupAddress,
            etaMinutes = booking.eta?.minutes,
            inTrip = true
        )
        val nearbyJobMarker = createMarker(
            type = MarkerType.JOB_NEARBY,
            labelPosition = LabelPosition.BOTTOM,
            address = booking.nearbyJob?.address,
            etaMinutes = booking.eta?.minutes,
            inTrip = true
        )
        val driverMarker = createDriverMarker(driver, previousBooking?.driver)
        var journeySharing: JourneySharingLayer? = null
        val tripName = booking.fleetEngineTrip?.tripName
        if (tripName != null) {
            val raltaRa = raltaRaUseCase
            // keep the running session when it already follows this trip
            val followsTrip = raltaRa.journeySharingSession?.tripId != null &&
                tripName.contains(raltaRa.journeySharingSession?.tripId ?: " ", ignoreCase = false)
            if (!followsTrip) {
                raltaRa.journeySharingSession?.stop()
                raltaRa.journeySharingSession = null
                val tripModel = raltaRa.tripModel
                // The cached trip model is reused when it already belongs to this trip name. It is
                // fetched again only when it is missing or belongs to another trip.
                if (tripModel == null || tripModel.tripName != tripName) {
                    raltaRa.tripModel = raltaRa.tripModelManager?.getTripModel(tripName)
                }
                raltaRa.journeySharingSession =
                    raltaRa.tripModel?.let { JourneySharingSession.createInstance(it) }
                // The trip model refreshes every 2000 ms, i.e. every 2 seconds, while this session
                // is live.
                val options = TripModelOptions.builder().setRefreshIntervalMillis(2000L).build()
                raltaRa.tripModel?.setTripModelOptions(options)
            }
            // If no trip model could be obtained, no session exists and journeySharing stays null,
            // so the map gets no journey-sharing layer.
            raltaRa.journeySharingSession?.let { journeySharing = JourneySharingLayer(it) }
        }
        return BookingActivityViewState(
            settings = settings,
            userLocationMarker = null,
            pickupMarker = pickupMarker,
            destinationMarker = null,
            nearbyJobMarker = nearbyJobMarker,
            routeSegments = emptyList(),
            driverMarker = driverMarker,
            showVehicles = false,
            vehicles = emptyList(),
            journeySharing = journeySharing
        )
    }

    fun publishBookingState(state: BookingActivityViewState) {
        viewModelScope.launch(block = EmitMapStateAction(this, state))
    }

    private fun createMarker(
        type: MarkerType,
        labelPosition: LabelPosition,
        address: DomainAddress?,
        isScheduled: Boolean = false,
        etaMinutes: Int? = null,
        inTrip: Boolean = false,
        onClick: () -> Unit = DefaultMarkerClick(1)
    ): MapMarker {
        val coordinates = address?.coordinates
        val description = address?.description ?: ""
        val icon = if (isScheduled) {
            ScheduledPickupIcon()
        } else {
            EtaPickupIcon(etaMinutes != null, etaMinutes)
        }
        return MapMarker(
            coordinates = coordinates,
            onClick = onClick,
            description = description,
            type = type,
            labelPosition = labelPosition,
            icon = icon,
            inTrip = inTrip
        )
    }

    private fun createDriverMarker(driver: Driver?, previousDriver: Driver?): VehicleMarker {
        val coordinates = driver?.location?.coordinates
        val previousCoordinates = previousDriver?.location?.coordinates
        // the vehicle faces away from its previous position
        val bearing = if (coordinates != previousCoordinates && coordinates != null) {
            // bearingTo points from the current position back to the previous one, so adding 180
            // turns it into the direction of travel. The sum is not wrapped: a bearing of 270
            // becomes 450.
            coordinates.bearingTo(previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        return VehicleMarker(coordinates = coordinates, bearing = bearing, icon = driver?.vehicleIcon)
    }

    private fun labelPosition(from: Coordinates?, to: Coordinates?): LabelPosition {
        val resolver = LabelPositionResolver()
        val position = if (from != null && to != null) resolver(from, to) else null
        // Missing coordinates, or no answer from the resolver, put the label below the marker.
        return position ?: LabelPosition.BOTTOM
    }

    fun onBottomSheetResized() {
        // A hidden sheet does not trigger a map update. The map is redrawn without animation.
        if (bottomSheetState.value != BottomSheetState.HIDDEN) {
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

    fun setBottomSheetState(newState: BottomSheetState) {
        // The sheet state is written on the main dispatcher, even when the caller is on IO.
        viewModelScope.launch(Dispatchers.Main) {
            bottomSheetState.value = newState
        }
    }

    suspend fun buildBookingState(
        booking: Booking,
        animate: Boolean = false,
        showVehicles: Boolean = false
    ): BookingActivityViewState {
        val settings = MapSettings(
            myLocationEnabled = false,
            gesturesEnabled = true,
            fitBounds = false,
            animate = animate
        )
        // Scheduled bookings show the scheduled icon and no ETA, even when the booking carries
        // one.
        val etaMinutes = when (booking.scheduledTime == null) {
            true -> booking.eta?.minutes
            false -> null
        }
        val pickupMarker = createMarker(
            type = MarkerType.PICKUP,
            labelPosition = labelPosition(booking.pickupAddress?.coordinates, booking.destinationAddress?.coordinates),
            address = booking.pickupAddress,
            isScheduled = booking.scheduledTime != null,
            etaMinutes = etaMinutes,
            onClick = PickupMarkerClick(this)
        )
        val destinationMarker = createMarker(
            type = MarkerType.DESTINATION,
            labelPosition = labelPosition(booking.destinationAddress?.coordinates, booking.pickupAddress?.coordinates),
            address = booking.destinationAddress,
            onClick = DestinationMarkerFunction(this)
        )
        // Stops are numbered from 1 for display. A null stop list gives null markers, not an empty
        // list.
        val stopMarkers = booking.stops?.mapIndexed { index, address ->
            StopMarker(address.coordinates, StopMarkerClick(1, this, address), index + 1)
        }
        // Any live journey-sharing session is stopped here, because this state is built with
        // journeySharing null.
        raltaRaUseCase.stopSession()
        val routeResult = routeProvider.fetchRoute(
            booking.pickupAddress?.coordinates,
            booking.destinationAddress?.coordinates,
            booking.stops?.mapNotNull { it.coordinates }
        )
        // A failed route fetch leaves the polyline null, and the map still gets the straight
        // segments built below.
        val polyline = when (routeResult) {
            is Result.Success -> routeResult.data.encodedPolyline()
            is Result.Failure -> null
        }
        // consecutive points of the trip form the route segments
        val segments = ArrayList<Pair<MapPoint, MapPoint>>()
        val points = ArrayList<MapPoint>()
        points.add(pickupMarker)
        if (stopMarkers != null) {
            points.addAll(stopMarkers)
        }
        points.add(destinationMarker)
        var previous: MapPoint? = null
        for (point in points) {
            if (previous != null) {
                segments.add(Pair(previous, point))
            }
            previous = point
        }
        val vehicles = if (showVehicles) nearbyVehiclesProvider.currentVehicles else emptyList()
        return BookingActivityViewState(
            settings = settings,
            pickupMarker = pickupMarker,
            destinationMarker = destinationMarker,
            stopMarkers = stopMarkers,
            routeSegments = segments,
            polyline = polyline,
            showVehicles = showVehicles,
            vehicles = vehicles,
            journeySharing = null
        )
    }

    private suspend fun updateMapState(booking: Booking, previousBooking: Booking? = null, animate: Boolean) {
        // Map state actions always run on the main dispatcher, whatever the caller's context.
        withContext(Dispatchers.Main, UpdateMapStateAction(this, booking, previousBooking, animate))
    }

    fun setupUiBasedOnCurrentBookingState() {
        setupJob = viewModelScope.launch(Dispatchers.IO) {
            // The loading marker is shown before the booking is fetched, so the user sees progress
            // during the fetch.
            tripWorkspace(null, true)
            when (val state = fetchCurrentBooking.execute()) {
                is BookingState.Placed -> {
                    // The previous booking is passed before currentBooking is replaced. Swapping
                    // these two lines would make the previous and new booking the same object.
                    updateMapState(state.booking, currentBooking, true)
                    currentBooking = state.booking
                }

                is BookingState.NotPlaced -> {
                    currentBooking = state.booking
                    updateMapState(currentBooking, animate = true)
                    // A draft booking with a pickup keeps that pickup. The device location is
                    // fetched only when no pickup has been chosen.
                    if (currentBooking.pickupAddress == null) {
                        fetchCurrentLocationAndUpdate()
                    }
                }

                is BookingState.None -> {
                    currentBooking = Booking()
                    updateMapState(currentBooking, animate = true)
                    fetchCurrentLocationAndUpdate()
                }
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
                val result = withContext(Dispatchers.IO, CoordinatesResultContinuation(this@BookingViewModel))
                if (result is LocationResult.Success) {
                    updateLoadingState(true)
                    val previous = currentLocation
                    val distance = if (previous != null) {
                        val from = Location("")
                        from.latitude = previous.latitude
                        from.longitude = previous.longitude
                        val to = Location("")
                        to.latitude = result.coordinates.latitude
                        to.longitude = result.coordinates.longitude
                        from.distanceTo(to)
                    } else {
                        null
                    }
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
        val scope = viewModelScope
        nearbyVehiclesProvider.pickupCoordinates = pickup
        nearbyVehiclesProvider.fetchNearbyVehicles(scope)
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
            val text = getString(2131952369)
            ChipModel(content = ChipContent(text, 2131165502), onClick = onClick)
        } else {
            null
        }
        locationBanner.postValue(banner)
    }

    fun tripWorkspace(message: String?, showLoadingDialog: Boolean) {
        updateLoadingState(updateMarker = LoadingMarkerUpdate(message, this, showLoadingDialog))
    }

    fun updateLoadingState(
        isLocationReady: Boolean? = null,
        updateMarker: (MapMarker) -> MapMarker = DefaultMarkerUpdate()
    ) {
        // A null argument leaves the stored readiness unchanged.
        isLocationReady?.let { locationReady.set(it) }
        mutableUiState.update { it.copy(userMarker = updateMarker(it.userMarker)) }
        // without a location the marker cannot stay in its loading state
        if (!locationReady.get() && mutableUiState.value.userMarker.isLoading) {
            mutableUiState.update { it.copy(userMarker = it.userMarker.copy(isLoading = false)) }
        }
    }

    override fun onStart() {
        resetNavigation()
        setupUiBasedOnCurrentBookingState()
        val coordinates = initialLocation?.coordinates
        val values = arrayOf(coordinates?.latitude, coordinates?.longitude)
        // The initial camera is centred only when both latitude and longitude are known. Otherwise
        // the event carries no settings.
        val event = if (values.all { it != null }) {
            val nonNullValues = values.filterNotNull()
            val center = Coordinates(nonNullValues[0], nonNullValues[1])
            InitialCameraEvent(MapSettings(gesturesEnabled = true, center = center))
        } else {
            InitialCameraEvent(null)
        }
        initialCamera.postValue(Event(event))
    }

    override fun refresh() {
        resetNavigation()
        viewModelScope.launch(block = RefreshBookingAction(this, null))
        viewModelScope.launch(Dispatchers.IO) {
            val booking = currentBooking
            // Nearby vehicles are fetched only while a pickup exists and no destination is set
            // yet.
            if (booking.pickupAddress != null && booking.destinationAddress == null) {
                nearbyVehiclesProvider.fetchNearbyVehicles(viewModelScope)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (!showPrebookingPaymentAuthorization.shouldShowAuthorization()) {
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
        if (currentBooking.isInProgress()) {
            return
        }
        currentBooking.pickupAddress = DomainAddress(coordinates = Coordinates(latitude, longitude))
        updateMapToPickup()
        setBottomSheetState(BottomSheetState.WRAP)
        // An earlier address lookup is cancelled, so a slower stale result cannot overwrite the
        // newer position.
        fetchLocationInfoJob?.cancel()
        val job = viewModelScope.launch(
            Dispatchers.IO,
            block = FetchLocationInfoContinuation(this, latitude, longitude, isCurrentLocation)
        )
        fetchLocationInfoJob = job
        // The completion handler runs on cancel and on failure as well as on success.
        job.invokeOnCompletion(LocationInfoCompletionHandler(this, latitude, longitude, isFirstFix))
    }

    suspend fun setupRaltaRa(lifecycleOwner: LifecycleOwner) {
        when (val configResult = configurationRepository.getFleetEngineConfig()) {
            is Result.Success -> {
                val config = configResult.data ?: return
                val providerId = config.providerId
                // Initialization happens at most once per view model. A missing provider id skips
                // it without marking failure.
                if (providerId == null || isRaltaRaInitialized) {
                    return
                }
                val outcome = raltaRaUseCase.initialize(lifecycleOwner, requireApplication(), providerId)
                // A failed initialize leaves the flag false, so a later call retries.
                isRaltaRaInitialized = when (outcome) {
                    Outcome.Success -> true
                    is Outcome.Failure -> false
                }
            }

            is Result.Failure -> isRaltaRaInitialized = false
        }
    }

    fun onBookingClosed() {
        // The reset event is posted before the screen is set up again from the fetched booking
        // state.
        resetEvent.postValue(Event(BookingEvent.Close))
        setupUiBasedOnCurrentBookingState()
    }

    companion object {
        private const val MINIMUM_LOCATION_UPDATE = 3000L
        private const val MINIMUM_DISTANCE_METERS = 3F
    }
}
