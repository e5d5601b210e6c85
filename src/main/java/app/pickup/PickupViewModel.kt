package app.pickup

import analytics.events2.CitygrabBannerViewedEvent
import analytics.events2.CoverageToastViewedEvent
import analytics.events2.DeliveryBannerViewedEvent
import analytics.events2.PairPayIconViewedEvent
import analytics.events2.PickupViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bindings.AddressFieldHandler
import app.bindings.DataActionForwarder
import app.bindings.DataQueryForwarder
import app.bindings.DataTransformForwarder
import app.bindings.FavouriteForwarder
import app.bindings.ItemActionForwarder
import app.bindings.NoArgActionForwarder
import app.bindings.NoArgQueryForwarder
import app.bindings.QueryForwarder
import app.bindings.StringActionForwarder
import app.bindings.StringCommandForwarder
import app.core.Event
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.coupon.model.ChipModel
import app.coupon.model.DrawableResourceImageModel
import app.coupon.model.UrlImageModel
import app.delivery.DeliveryCheck
import app.dialog.events.LocationEvent
import app.domain.deliverychip.ShouldShowDeliveryChipUseCase
import app.errors.ErrorState
import app.favourites.HandlerDateFormatter
import app.pairing.shouldshow.ShouldShowPairingUseCase
import app.rallanor.DomainRallaNor
import com.belronex.core.data.model.nordalia.RallaNorLevel
import app.nordalia.GetNordaLiaUseCase
import app.ratings.RequestCylaNiaUseCase
import app.result.Result
import app.resources.resolveString as getString
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync
import app.ui.common.trackEvent
import app.ui.mapping.toFavouriteItem
import app.booking.updateaddress.UpdateCurrentBookingAddressUseCase
import app.favourites.ui.FavouriteItem
import address.autocomplete.AddressAutoCompleteItem
import helper.addressautocomplete.HomeWorkAddressAutoCompleteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PickupViewModel(
    application: Application,
    val locationRepository: UpdateCurrentBookingAddressUseCase,
    val addressRepository: ShouldShowDeliveryChipUseCase,
    val deliveryEnabledUseCase: ShouldShowPairingUseCase,
    val lastBookingUseCase: RequestCylaNiaUseCase,
    val favouritesRepository: HomeWorkAddressAutoCompleteHelper,
    val settingsRepository: HandlerDateFormatter,
    val pickupOptionsProvider: DataQueryForwarder,
    val fareUseCase: ItemActionForwarder,
    val locationDisabledUseCase: FavouriteForwarder,
    val pickupTimeUseCase: AddressFieldHandler,
    val requestDismissUseCase: NoArgQueryForwarder,
    val navigateToSettingsAction: NoArgActionForwarder,
    val addressSelectionUseCase: DataActionForwarder,
    val deliveryChipUseCase: DataTransformForwarder,
    val pairingChipUseCase: StringCommandForwarder,
    val favouritesUseCase: QueryForwarder,
    val addFavouriteUseCase: StringActionForwarder,
    val uiEventSender: ErrorState,
    val messageProvider: GetNordaLiaUseCase
) : BaseViewModel(application) {

    override fun onStart() {
        loadingState.postValue(Event(SectionState.Default))
    }

    override fun onResume() {
        trackAsync(uiEventSender, PickupViewedEvent)
        refreshFavourites()
        refreshJob?.cancel()
        // The previous chip refresh is cancelled first so only the latest resume's delivery and
        // pairing results get posted; both chips refresh sequentially in one IO job.
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            updateDeliveryChip()
            updatePairingChip()
        }
        viewModelScope.launch {
            // The message is fetched before showMessage runs so a passenger message, if any, wins
            // over the location banner; LocationDismissEvent then falls through to the pickup-time
            // banner when none is pending.
            pendingMessage = messageProvider.fetchLastRallaNor()
            showMessage(LocationEvent.LocationDismissEvent)
        }
    }

    override fun onStop() {
        viewModelScope.launch(Dispatchers.IO) {
            requestDismissUseCase.execute()
        }
    }

    var refreshJob: Job? = null
    var favouritesJob: Job? = null

    val favourites = mutableListOf<AddressAutoCompleteItem>()
    val loadingState = MutableLiveData<Event<SectionState>>()
    val dialogEvent = MutableLiveData<BannerModel>()
    val deliveryChip = MutableLiveData<ChipModel>()
    val pairingChip = MutableLiveData<ChipModel>()
    val favouriteItems = MutableLiveData<List<FavouriteItem>>()

    private var pendingMessage: DomainRallaNor? = null

    /**
     * Returns null when no item has this id, including before the first favourites fetch
     * completes.
     */
    fun findFavourite(id: String): AddressAutoCompleteItem? {
        return favourites.firstOrNull { it.id == id }
    }

    fun showMessage(event: LocationEvent) {
        // A pending passenger message takes precedence over any location banner
        pendingMessage?.let {
            val level = when(it.level) {
                RallaNorLevel.Info -> BannerType.RallaNorInfo
                RallaNorLevel.Warning -> BannerType.RallaNorWarning
                RallaNorLevel.Error -> BannerType.RallaNorError
            }
            val cell = CellModel(
                title = it.title,
                text = it.text
            )
            // Returning here skips the location banner entirely; pendingMessage is never cleared
            // in this class, so it keeps winning until the next resume fetches again.
            return dialogEvent.postValue(BannerModel(cell, level))
        }
        viewModelScope.launch {
            val model = when (event) {
                is LocationEvent.LocationCoverageMissingEvent -> {
                    trackAsync(uiEventSender, CoverageToastViewedEvent)
                    BannerModel(
                        cell = CellModel(
                            title =
                            getString(
                                R.string.booking_labelOutOfCoverageTitle
                            ),
                            text = getString(
                                R.string.booking_labelOutOfCoverageSubtitle
                            )
                        ), type = BannerType.Warning
                    )
                }
                is LocationEvent.LocationDisabledEvent -> {
                    BannerModel(
                        cell = CellModel(
                            title =
                            getString(
                                R.string.location_labelLocationSettingTurnedOffTitle
                            ),
                            text = getString(
                                R.string.location_labelSubtitleLocationSettingTurnedOffTitle
                            ),
                            startIcon = IconModel(resourceId = R.drawable.ic_badge_warning),
                            onLongPress = ::onLocationDisabledAction
                        ), type = BannerType.Warning
                    )
                }
                is LocationEvent.ApproximateLocationEvent -> {
                    BannerModel(
                        cell = CellModel(
                            title =
                            getString(
                                R.string.location_labelPreciseLocationSettingTitle
                            ),
                            text = getString(
                                R.string.location_labelPreciseLocationSettingSubtitle
                            ),
                            startIcon = IconModel(resourceId = R.drawable.ic_badge_warning),
                            onLongPress = navigateToSettingsAction
                        ), type = BannerType.Warning
                    )
                }
                is LocationEvent.LocationPermissionMissingEvent -> {
                    BannerModel(
                        cell = CellModel(
                            title =
                            getString(
                                R.string.location_labelLocationSettingTurnedOffTitle
                            ),
                            text = getString(
                                R.string.location_labelSubtitleLocationSettingTurnedOffTitle
                            ),
                            startIcon = IconModel(resourceId = R.drawable.ic_badge_warning),
                            onLongPress = navigateToSettingsAction
                        ), type = BannerType.Warning
                    )
                }
                is LocationEvent.LocationGpsErrorEvent -> {
                    BannerModel(
                        cell = CellModel(
                            title =
                            getString(
                                R.string.location_labelLocationSettingUnavailableTitle
                            ),
                            text = getString(
                                R.string.location_labelLocationSettingUnavailableSubtitle
                            )
                        ), type = BannerType.Warning
                    )
                }
                else -> {
                    // Any event not listed above, including LocationDismissEvent, resolves to the
                    // unrated-booking banner, which may be null and then posts null to
                    // dialogEvent.
                    fetchPickupTime()
                }
            }
            dialogEvent.postValue(model)
        }
    }

    private suspend fun fetchPickupTime(): BannerModel? {
        // An error from the use case is treated the same as having no booking, so no banner is
        // shown rather than an error.
        val booking = when (val result = lastBookingUseCase.shouldShow()) {
            is Result.SuccessResult -> result.data
            is Result.ErrorResult -> null
        }
        val pickup = booking?.f
        // Both the booking and its pickup must be present; either being null yields no banner.
        return if (booking == null || pickup == null) {
            null
        } else {
            BackPressHandler(this).invoke(booking, pickup)
        }
    }

    private suspend fun updateDeliveryChip() {
        val defaultImageModel = DrawableResourceImageModel(
            getString(
                R.string.core_labelCitygrabDeliveryInlineAction
            ),
            R.drawable.ic_citygrab_delivery
        )
        when (val result = addressRepository.shouldShow()) {
            is Result.ErrorResult -> {
                // Posting null hides the delivery chip when the check fails.
                deliveryChip.postValue(null)
            }
            is Result.SuccessResult -> {
                // A Standard check with a non-blank message URL gets a remote image; a null or
                // blank message, or an Other check, uses the bundled delivery image.
                val image = result.data.let { deliveryCheck ->
                    when (deliveryCheck) {
                        is DeliveryCheck.Standard -> {
                            uiEventSender.trackEvent(CitygrabBannerViewedEvent)
                            deliveryCheck.info.message()?.let {
                                if (!it.isBlank()) {
                                    UrlImageModel(
                                        altText = getString(
                                            R.string.core_labelCitygrabDeliveryInlineAction
                                        ),
                                        url = it,
                                        // Falls back to the bundled image when the remote one can't be shown
                                        listener = {
                                            deliveryChip.postValue(
                                                ChipModel(image = defaultImageModel, icon = true, onClick = ::onDeliveryChipSelected)
                                            )
                                        }
                                    )
                                } else {
                                    defaultImageModel
                                }
                            } ?: defaultImageModel
                        }
                        is DeliveryCheck.Other -> {
                            uiEventSender.trackEvent(DeliveryBannerViewedEvent)
                            defaultImageModel
                        }
                    }
                }
                // The icon flag is true only when the remote image URL is used, matching the
                // branch chosen for the image above.
                val listener = result.data.let { deliveryCheck ->
                    when (deliveryCheck) {
                        is DeliveryCheck.Standard -> {
                            !deliveryCheck.info.message().isNullOrBlank()
                        }
                        is DeliveryCheck.Other -> {
                            false
                        }
                    }
                }
                // Both delivery variants route taps to the same handler.
                deliveryChip.postValue(
                    ChipModel(image = image, icon = listener, onClick = result.data.let { deliveryCheck ->
                        when (deliveryCheck) {
                            is DeliveryCheck.Standard -> {
                                ::onDeliveryChipSelected
                            }
                            is DeliveryCheck.Other -> {
                                ::onDeliveryChipSelected
                            }
                        }
                    })
                )
            }
        }
    }

    private suspend fun updatePairingChip() {
        when (val result = deliveryEnabledUseCase.shouldShow()) {
            is Result.SuccessResult -> {
                when {
                    // The chip is shown only for a successful true result; false and errors both
                    // post null so a stale chip from an earlier resume is cleared.
                    result.data -> {
                        uiEventSender.trackEvent(PairPayIconViewedEvent)
                        pairingChip.postValue(
                            ChipModel(
                                image =
                                DrawableResourceImageModel(
                                    altText =
                                    getString(R.string.delivery_buttonRideShare),
                                    resId = R.drawable.ic_ride_share
                                ),
                                onClick = ::onPairingChipSelected
                            )
                        )
                    } else -> {
                        pairingChip.postValue(null)
                    }
                }
            }
            is Result.ErrorResult -> {
                pairingChip.postValue(null)
            }
        }
    }

    fun refreshFavourites() {
        // Cancelling the previous fetch keeps an older, slower response from overwriting the
        // favourites list after a newer one.
        favouritesJob?.cancel()
        favouritesJob = viewModelScope.launch(Dispatchers.IO) {
            // An empty query with forceRefresh asks for the full, freshly loaded list rather than
            // a search match.
            when (val result = favouritesRepository.fetchItems(
                    searchQuery = "",
                    forceRefresh= true
            )) {
                is Result.SuccessResult -> {
                    // The backing list is replaced, not appended to, so findFavourite sees exactly
                    // the latest result; this runs on the IO dispatcher while findFavourite may
                    // read from another thread.
                    favourites.clear()
                    favourites.addAll(result.data.items)
                    // Items that toFavouriteItem maps to null are dropped from the displayed list
                    // but stay in favourites for lookup by id.
                    favouriteItems.postValue(result.data.items.mapNotNull {
                        toFavouriteItem(
                                app,
                                it,
                                ::onItemSelected,
                                ::onAddFavourite,
                                ::onActionsSelected)
                    })
                }
                is Result.ErrorResult -> {
                }
            }
        }
    }
}
