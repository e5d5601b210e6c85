package app.offer2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.booking.domain.Offer2
import app.configuration.ConfigurationRepository
import app.core.Event
import app.coupon.model.PrimaryButtonModel
import app.dialog.events.GenericDialogErrorEvent
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.result.Result
import app.strings.resolve
import app.ui.common.BaseViewModel
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import zenvavel.SaveZenvaVelUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class VehicleListViewModel(
    application: Application,
    private val offerRepository: FetchCurrentFleetsUseCaseImpl,
    private val settingsSource: FetchCurrentSelectedFleetByIdUseCase,
    private val offersUseCase: FetchCurrentOfferUseCaseImpl,
    private val bookingStore: FetchFareForOfferUseCase,
    private val fareCalculator: GetBookingCouponUseCase,
    private val priceRepository: GetBookingDateUseCaseImpl,
    private val confirmOfferUseCase: SaveZenvaVelUseCase,
    private val locationSource: FareDisplayFormatterImpl,
    private val tripSource: SuffixFormatter,
    private val driverSource: CurrencyTextFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val onConfirm: (String) -> Unit,
    private val onDismiss: () -> Unit
) : BaseViewModel(application) {

    private var selectedOffer: Offer2? = null

    private var pendingJob: Job? = null

    val offerItemState = MutableLiveData<OfferItemState>()
    val offerItemsLiveData = MutableLiveData<List<OfferItemState>>()

    val confirmButtonState = MutableLiveData<PrimaryButtonModel>().also {
        it.value = PrimaryButtonModel(
            title = resolve(R.string.fare_offers_button_select),
            onClick = ::onOfferConfirmSelected
        )
    }

    val offers = ArrayList<Offer2>()

    abstract fun onScreenStarted()

    abstract fun onOfferChanging()

    abstract fun onConfirmStarting()

    override fun onResume() {
        onScreenStarted()
    }

    override fun onStop() {
        // Leaving the screen dismisses it, so each return starts again through onResume.
        onDismiss.invoke()
    }

    open fun load(bookingId: String) {
        viewState.postValue(ViewState.Loading)
        // This runs off the main thread, so state is published with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // If the current offer cannot be fetched, loading stops here without posting an error
            // or leaving the Loading state.
            val zenvaVel = loadSelectedOffer() ?: return@launch
            when (val result = offerRepository.fetchCurrentFleets()) {
                is Result.SuccessResult -> {
                    // Clear first so a repeated load replaces the list instead of appending
                    // duplicates.
                    offers.clear()
                    result.data.fleets.forEach {
                        offers.addAll(it.offers)
                    }
                    // Offers from all fleets are merged into one order by index. sortBy is stable,
                    // so equal indexes keep their fleet order.
                    offers.sortBy { it.index }

                    // The selection is set before the items are built so the list marks the right
                    // offer as selected.
                    selectOffer(zenvaVel)
                    updateOfferItems()
                }
                is Result.ErrorResult -> {
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    onDismiss()
                }
            }
        }
    }

    private suspend fun loadSelectedOffer(): Offer2? {
        return when (val fetchResult = offersUseCase.fetchOffer(null)) {
            is Result.SuccessResult -> fetchResult.data
            else -> null
        }
    }

    private fun updateOfferItems() {
        offerItemsLiveData.postValue(offers?.map {
            val selectedOffer = selectedOffer

            val isSelected = selectedOffer?.id == it.id

            // Icon depends on the seat count
            val resource = when (it.vehicleType) {
                VehicleType.BIKE -> {
                    when {
                        // Seven or more seats get the other icon, while exactly six still gets the
                        // smaller one.
                        it.seats > 6 -> 2131165561
                        else -> 2131165560
                    }
                }
                else -> {
                    when {
                        it.seats > 6 -> 2131165561
                        else -> 2131165560
                    }
                }
            }

            OfferItemState(
                id = it.id,
                title = it.name,
                offerIcon = it.iconUrl,
                offerIconResId = resource,
                isSelected = isSelected,
                onClick = this::onOfferItemSelected,
            )
        } ?: emptyList())
    }

    private fun selectOffer(offer: Offer2?) {
        selectedOffer = offer
        viewState.postValue(ViewState.Loading)
        // Cancel the previous selection's work so that only the latest selection's addCurrentOffer
        // keeps running when taps come quickly.
        pendingJob?.cancel()
        // The job runs on viewModelScope's default dispatcher, not IO, unlike load.
        pendingJob = viewModelScope.launch {
            addCurrentOffer(offer)
        }
    }

    private fun onOfferItemSelected(offerId: String) {
        val offer = offers.find { it.id == offerId }
        // A tap only counts when it picks a different offer and stateDefault is true. An id not in
        // offers gives null here, which clears the selection.
        if (selectedOffer != offer && stateDefault.value == true) {
            onOfferChanging()
            selectOffer(offer)
            updateOfferItems()
        }
    }

    private fun onOfferConfirmSelected() {
        val offer = selectedOffer
        // Nothing happens when no offer is selected.
        if (offer != null) {
            viewModelScope.launch(Dispatchers.IO) {
                onConfirmStarting()
                confirmOfferUseCase.saveOffer(offer)
            }.invokeOnCompletion(OfferConfirmCompletion(this, offer))
        }
    }
}
