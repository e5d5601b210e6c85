/*
 * Backs the pickup screen. On resume it logs a view event, reloads favourite addresses, refreshes
 * the delivery and pairing chips on the IO dispatcher, and fetches a pending message before asking
 * showMessage for a banner. Results reach the screen only through the MutableLiveData fields,
 * written with postValue so background coroutines can set them. showMessage picks at most one
 * banner: a pending message wins; otherwise the LocationEvent picks a fixed warning, and any other
 * event falls back to a pickup-time banner built from the last booking. The favourites list is
 * shared between a background coroutine and callers, and every access here locks on the list
 * itself.
 */
package app.pickup

import analytics.events2.CitygrabBannerViewedEvent
import analytics.events2.CoverageToastViewedEvent
import analytics.events2.DeliveryBannerViewedEvent
import analytics.events2.PairPayIconViewedEvent
import analytics.events2.PickupViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.Event
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.coupon.model.ChipModel
import app.coupon.model.DrawableResourceImageModel
import app.coupon.model.UrlImageModel
import delivery.DeliveryChip
import app.dialog.events.LocationEvent
import app.domain.deliverychip.ShouldShowDeliveryChipUseCase
import analytics.ErrorState
import app.favourites.HandlerDateFormatter
import app.pairing.shouldshow.ShouldShowPairingUseCase
import app.rallanor.DomainRallaNor
import app.rallanor.DomainRallaNorLevel as RallaNorLevel
import app.nordalia.GetNordaLiaUseCase
import app.ratings.RequestCylaNiaUseCase
import app.result.Result
import app.resources.resolveString as getString
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync
import app.ui.common.trackEvent
import app.ui.mapping.FavouriteItemMapper.toFavouriteItem
import app.booking.updateaddress.UpdateCurrentBookingAddressUseCase
import app.location.LocationItem
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.R
import navigation.NavigationParams
import address.autocomplete.AddressAutoCompleteItem
import helper.addressautocomplete.HomeWorkAddressAutoCompleteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every collaborator is a public constructor val. The suspend lambdas can only be called from
 * coroutines, while plain ones such as navigateToSettingsAction can be handed straight to a banner
 * as its long-press handler.
 */
class PickupViewModel(
    application: Application,
    val locationRepository: UpdateCurrentBookingAddressUseCase,
    val addressRepository: ShouldShowDeliveryChipUseCase,
    val deliveryEnabledUseCase: ShouldShowPairingUseCase,
    val lastBookingUseCase: RequestCylaNiaUseCase,
    val favouritesRepository: HomeWorkAddressAutoCompleteHelper,
    val settingsRepository: HandlerDateFormatter,
    val pickupOptionsProvider: suspend () -> Unit,
    val fareUseCase: (NavigationParams.CreateFavourite) -> Unit,
    val locationDisabledUseCase: (DomainFavourite) -> Unit,
    val pickupTimeUseCase: suspend (AddressFieldType?) -> Unit,
    val requestDismissUseCase: suspend () -> Unit,
    val navigateToSettingsAction: () -> Unit,
    val addressSelectionUseCase: suspend () -> Unit,
    val deliveryChipUseCase: suspend () -> Unit,
    val partnerDeliveryUseCase: (String) -> Unit,
    val pairingChipUseCase: suspend () -> Unit,
    val addFavouriteUseCase: (String) -> Unit,
    val uiEventSender: ErrorState,
    val messageProvider: GetNordaLiaUseCase
) : BaseViewModel(application) {

    override fun onStart() {
        // Posted on every start, so observers see the default section state again after the screen
        // comes back.
        loadingEvent.postValue(Event(SectionState.Default))
    }

    override fun onResume() {
        // Runs three independent refreshes. Favourites run in their own job, the chip job is
        // restarted, and a separate main-scope coroutine handles the message banner, so their
        // results can arrive in any order.
        trackAsync(uiEventSender, PickupViewedEvent)
        refreshFavourites()
        // Cancelling the previous chip job keeps a slower, older refresh from posting chips after
        // a newer one.
        refreshJob?.cancel()
        // The delivery chip is updated before the pairing chip, one after the other in the same
        // coroutine.
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            updateDeliveryChip()
            updatePairingChip()
        }
        viewModelScope.launch {
            // This is assigned on every resume, so a null fetch clears a message left over from an
            // earlier resume before showMessage reads it.
            pendingMessage = messageProvider.fetchLastRallaNor()
            showMessage(LocationEvent.LocationDismissEvent)
        }
    }

    override fun onStop() {
        // Launched in viewModelScope, so the dismiss call is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            requestDismissUseCase()
        }
    }

    /**
     * Kept so onResume can cancel a chip refresh that is still running.
     */
    var refreshJob: Job? = null
    /**
     * Kept so refreshFavourites can cancel an earlier fetch before starting a new one.
     */
    var favouritesJob: Job? = null

    /**
     * This is a plain, non-thread-safe list filled from an IO coroutine. findFavourite and
     * refreshFavourites both synchronize on it, and any new access should too.
     */
    val favourites = mutableListOf<AddressAutoCompleteItem>()
    val loadingEvent = MutableLiveData<Event<SectionState>>()
    /**
     * This can receive null when showMessage finds no banner to show.
     */
    val dialogEvent = MutableLiveData<BannerModel>()
    /**
     * Posted null only when the delivery check returns an error.
     */
    val deliveryChip = MutableLiveData<ChipModel>()
    /**
     * Posted null both when pairing should not show and when the check fails.
     */
    val pairingChip = MutableLiveData<ChipModel>()
    val favouriteItems = MutableLiveData<List<LocationItem>>()

    /**
     * While this is non-null, showMessage ignores its event argument and always shows this
     * message.
     */
    private var pendingMessage: DomainRallaNor? = null

    /**
     * Returns null both when no item has the id and before the first successful favourites fetch
     * has filled the list.
     */
    fun findFavourite(id: String): AddressAutoCompleteItem? {
        return synchronized(favourites) { favourites.firstOrNull { it.id == id } }
    }

    fun showMessage(event: LocationEvent) {
        // A pending passenger message takes precedence over any location banner
        pendingMessage?.let {
            // The when has no else, so every message level must map to a banner type here.
            val level = when(it.level) {
                RallaNorLevel.Info -> BannerType.RallaNorInfo
                RallaNorLevel.Warning -> BannerType.RallaNorWarning
                RallaNorLevel.Error -> BannerType.RallaNorError
            }
            val cell = CellModel(
                title = it.title,
                subtitle = it.text
            )
            // Returning here means no location banner coroutine is launched while a message is
            // pending.
            return dialogEvent.postValue(BannerModel(cell, level))
        }
        // A coroutine is needed because the fallback branch calls the suspending fetchPickupTime.
        viewModelScope.launch {
            val model = when (event) {
                is LocationEvent.LocationCoverageMissingEvent -> {
                    // Of all the location banners, only the coverage banner logs an analytics
                    // event.
                    trackAsync(uiEventSender, CoverageToastViewedEvent)
                    BannerModel(
                        cellModel = CellModel(
                            title =
                            getString(
                                R.string.booking_labelOutOfCoverageTitle
                            ),
                            subtitle = getString(
                                R.string.booking_labelOutOfCoverageSubtitle
                            )
                        ), bannerType = BannerType.Warning
                    )
                }
                is LocationEvent.LocationDisabledEvent -> {
                    // A long press runs locationDisabledActionCoroutine on IO. The approximate and
                    // permission-missing banners instead call navigateToSettingsAction directly.
                    BannerModel(
                        cellModel = CellModel(
                            title =
                            getString(
                                R.string.location_labelLocationSettingTurnedOffTitle
                            ),
                            subtitle = getString(
                                R.string.location_labelSubtitleLocationSettingTurnedOffTitle
                            ),
                            startIcon = IconModel(resourceId = R.drawable.ic_badge_warning),
                            onLongPress = { viewModelScope.launch(Dispatchers.IO) { locationDisabledActionCoroutine() } }
                        ), bannerType = BannerType.Warning
                    )
                }
                is LocationEvent.ApproximateLocationEvent -> {
                    BannerModel(
                        cellModel = CellModel(
                            title =
                            getString(
                                R.string.location_labelPreciseLocationSettingTitle
                            ),
                            subtitle = getString(
                                R.string.location_labelPreciseLocationSettingSubtitle
                            ),
                            startIcon = IconModel(resourceId = R.drawable.ic_badge_warning),
                            onLongPress = navigateToSettingsAction
                        ), bannerType = BannerType.Warning
                    )
                }
                is LocationEvent.LocationPermissionMissingEvent -> {
                    // This reuses the location-disabled title and subtitle strings but takes the
                    // settings action on long press.
                    BannerModel(
                        cellModel = CellModel(
                            title =
                            getString(
                                R.string.location_labelLocationSettingTurnedOffTitle
                            ),
                            subtitle = getString(
                                R.string.location_labelSubtitleLocationSettingTurnedOffTitle
                            ),
                            startIcon = IconModel(resourceId = R.drawable.ic_badge_warning),
                            onLongPress = navigateToSettingsAction
                        ), bannerType = BannerType.Warning
                    )
                }
                is LocationEvent.LocationGpsErrorEvent -> {
                    // This banner has no start icon and no long-press action.
                    BannerModel(
                        cellModel = CellModel(
                            title =
                            getString(
                                R.string.location_labelLocationSettingUnavailableTitle
                            ),
                            subtitle = getString(
                                R.string.location_labelLocationSettingUnavailableSubtitle
                            )
                        ), bannerType = BannerType.Warning
                    )
                }
                else -> {
                    // Because this may return null, dialogEvent can receive null for unmatched
                    // events.
                    fetchPickupTime()
                }
            }
            // One post covers every branch, including the null fallback.
            dialogEvent.postValue(model)
        }
    }

    private suspend fun fetchPickupTime(): BannerModel? {
        // An error result is treated the same as having no booking.
        val booking = when (val result = lastBookingUseCase.shouldShow()) {
            is Result.SuccessResult -> result.data
            is Result.ErrorResult -> null
        }
        val pickup = booking?.pickupTime
        // A banner is built only when there is both a booking and its pickupTime; otherwise the
        // result is null.
        return if (booking == null || pickup == null) {
            null
        } else {
            BackPressHandler(this).invoke(booking, pickup)
        }
    }

    internal suspend fun updateDeliveryChip() {
        // This is built once, so every fallback branch and the onError handler share the same
        // bundled image.
        val defaultImageModel = DrawableResourceImageModel(
            getString(
                R.string.core_labelCitygrabDeliveryInlineAction
            ),
            R.drawable.ic_citygrab_delivery
        )
        when (val result = addressRepository.shouldShow()) {
            is Result.ErrorResult -> {
                // The chip is hidden, and no analytics event is logged.
                deliveryChip.postValue(null)
            }
            is Result.SuccessResult -> {
                // A partner delivery with a non-blank icon URL gets a remote image; a null or
                // blank icon, or the standard delivery, uses the bundled delivery image.
                val image = result.data.let { deliveryCheck ->
                    when (deliveryCheck) {
                        is DeliveryChip.Partner -> {
                            uiEventSender.trackEvent(CitygrabBannerViewedEvent)
                            deliveryCheck.info.iconUrl?.let {
                                if (!it.isBlank()) {
                                    UrlImageModel(
                                        contentDescription = getString(
                                            R.string.core_labelCitygrabDeliveryInlineAction
                                        ),
                                        url = it,
                                        // Falls back to the bundled image when the remote one can't be shown
                                        onError = {
                                            deliveryChip.postValue(
                                                ChipModel(image = defaultImageModel, iconOnly = true, onClick = fun() {
                                                    // onError replaces the whole chip. It keeps iconOnly
                                                    // true and the same partner url click as the
                                                    // original chip.
                                                    viewModelScope.launch { partnerDeliveryChipSelectedCoroutine(deliveryCheck.info.url) }
                                                })
                                            )
                                        }
                                    )
                                } else {
                                    defaultImageModel
                                }
                            } ?: defaultImageModel
                        }
                        DeliveryChip.Standard -> {
                            uiEventSender.trackEvent(DeliveryBannerViewedEvent)
                            defaultImageModel
                        }
                    }
                }
                val listener = result.data.let { deliveryCheck ->
                    when (deliveryCheck) {
                        is DeliveryChip.Partner -> {
                            // This is true exactly when the image branch above chose the remote
                            // UrlImageModel.
                            !deliveryCheck.info.iconUrl.isNullOrBlank()
                        }
                        DeliveryChip.Standard -> {
                            false
                        }
                    }
                }
                // The standard chip starts the delivery; a partner's opens the partner's page.
                deliveryChip.postValue(
                    ChipModel(image = image, iconOnly = listener, onClick = result.data.let { deliveryCheck ->
                        when (deliveryCheck) {
                            is DeliveryChip.Partner -> fun() {
                                viewModelScope.launch { partnerDeliveryChipSelectedCoroutine(deliveryCheck.info.url) }
                            }
                            DeliveryChip.Standard -> {
                                // A bound function reference, so the click goes to
                                // deliveryChipSelectedFunction on this view model.
                                this::deliveryChipSelectedFunction
                            }
                        }
                    })
                )
            }
        }
    }

    internal suspend fun updatePairingChip() {
        // A true result shows the ride-share chip and logs the pairing icon event. A false result
        // or an error posts null, which clears any earlier chip.
        when (val result = deliveryEnabledUseCase.shouldShow()) {
            is Result.SuccessResult -> {
                when {
                    result.data -> {
                        uiEventSender.trackEvent(PairPayIconViewedEvent)
                        pairingChip.postValue(
                            ChipModel(
                                image =
                                DrawableResourceImageModel(
                                    contentDescription =
                                    getString(R.string.delivery_buttonRideShare),
                                    resId = R.drawable.ic_ride_share
                                ),
                                onClick = this::pairingChipSelectedFunction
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
        // Only the latest fetch may write the cached list and post items.
        favouritesJob?.cancel()
        favouritesJob = viewModelScope.launch(Dispatchers.IO) {
            // The fetch uses an empty search term with refresh forced, so the helper returns all
            // favourites rather than a filtered or cached set.
            when (val result = favouritesRepository.fetchItems(
                    searchTerm = "",
                    refresh = true
            )) {
                is Result.SuccessResult -> {
                    // The cached list is replaced under the lock, so findFavourite never sees it
                    // half cleared.
                    synchronized(favourites) {
                        favourites.clear()
                        favourites.addAll(result.data.items)
                    }
                    // Mapping reads result.data.items, not the shared list, so it runs outside the
                    // lock. Items that toFavouriteItem maps to null are dropped.
                    favouriteItems.postValue(result.data.items.mapNotNull {
                        toFavouriteItem(
                                getApplication(),
                                it,
                                this@PickupViewModel::pickupSuggestionFunction,
                                this@PickupViewModel::favouriteTypeSelectedFunction,
                                this@PickupViewModel::pickupSuggestionRemovedFunction)
                    })
                }
                is Result.ErrorResult -> {
                }
            }
        }
    }
}
