/*
 * Loads the bookable offers of every current fleet into one list, keeps one chosen offer, prices
 * it and, on confirm, saves it and passes it to the pairing handler. load fetches the current
 * offer and the fleets, rebuilds the sorted offer list on the main thread, then selects the offer
 * and posts the rows. Each selection cancels the previous pricing job and starts a new one, which
 * posts the priced row and the next view state. The shared state is the offer list, the chosen
 * offer and the pending job; subclasses react through the start, change and confirm hooks.
 */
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
import app.fields.VehicleType
import app.resources.resolveString as resolve
import app.ui.common.BaseViewModel
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import zenvavel.SaveZenvaVelUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class VehicleListViewModel(
    application: Application,
    private val fetchCurrentFleetsUseCase: FetchCurrentFleetsUseCaseImpl,
    private val fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCase,
    private val fetchCurrentOfferUseCase: FetchCurrentOfferUseCaseImpl,
    private val fetchFareForOfferUseCase: FetchFareForOfferUseCase,
    private val getBookingCouponUseCase: GetBookingCouponUseCase,
    private val getBookingDateUseCase: GetBookingDateUseCaseImpl,
    private val saveNotPlacedZenvaVelUseCase: SaveZenvaVelUseCase,
    private val fareDisplayFormatter: FareDisplayFormatterImpl,
    private val suffixFormatter: SuffixFormatter,
    private val currencyTextFormatter: CurrencyTextFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val pairingConfirmHandler: (Offer2) -> Any?,
    private val dataResetHandler: () -> Any?
) : BaseViewModel(application) {

    /**
     * The offer whose row is marked and which confirming saves; null until load or a tap sets it.
     */
    private var selectedOffer: Offer2? = null

    /**
     * Pricing job of the latest selection, kept so a newer selection can cancel it before its fare
     * is posted.
     */
    private var pendingJob: Job? = null

    /**
     * Carries only the chosen offer's row with its formatted fare; the rows in offerItemsLiveData
     * carry no fare.
     */
    val offerItemState = MutableLiveData<OfferItemState>()
    val offerItemsLiveData = MutableLiveData<List<OfferItemState>>()

    /**
     * Confirming acts on whatever offer is chosen at tap time, not at the time the button was
     * built.
     */
    val confirmButtonState = MutableLiveData<PrimaryButtonModel>().also {
        it.value = PrimaryButtonModel(
            title = resolve(R.string.fare_offers_button_select),
            onClick = ::onOfferConfirmSelected
        )
    }

    /**
     * Offers of all fleets merged in index order; changed only on the main thread inside load.
     */
    val offers = ArrayList<Offer2>()

    abstract fun onScreenStarted()

    abstract fun onOfferChanging()

    abstract fun onConfirmStarting()

    override fun onResume() {
        onScreenStarted()
    }

    override fun onStop() {
        dataResetHandler.invoke()
    }

    /**
     * The view state is set to 0 before any fetch, and again by selectOffer.
     */
    open fun load(bookingId: String) {
        setViewState(0)
        viewModelScope.launch(Dispatchers.IO) {
            // If the current offer cannot be fetched, loading stops here after posting an error
            // and resetting the data, as when the fleets cannot be fetched.
            val zenvaVel = loadSelectedOffer() ?: run {
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
                dataResetHandler()
                return@launch
            }
            // The fleets are fetched only after the current offer has been found, so the selection
            // can be applied to the fresh list.
            when (val result = fetchCurrentFleetsUseCase.fetchCurrentFleets()) {
                is Result.SuccessResult -> withContext(Dispatchers.Main) {
                    // Clearing first means a repeated load replaces the list instead of appending
                    // duplicates.
                    offers.clear()
                    result.data.fleets.forEach {
                        offers.addAll(it.offers)
                    }
                    // For example, fleet offers with indexes 2 and 0, then 1, end up in the order
                    // 0, 1, 2; equal indexes keep their fleet order.
                    offers.sortBy { it.index }

                    selectOffer(zenvaVel)
                    updateOfferItems()
                }
                is Result.ErrorResult -> {
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    dataResetHandler()
                }
            }
        }
    }

    /**
     * Any result other than a success, error included, turns into null, which load treats as a
     * failure.
     */
    protected suspend fun loadSelectedOffer(): Offer2? {
        return when (val fetchResult = fetchCurrentOfferUseCase.fetchOffer("")) {
            is Result.SuccessResult -> fetchResult.data
            else -> null
        }
    }

    /**
     * postValue lets this run from any thread.
     */
    protected fun updateOfferItems() {
        offerItemsLiveData.postValue(offers?.map { offerItem(it) } ?: emptyList())
    }

    /** The row of offer [it], marked when it is the chosen one; [fare] is its priced fare, where known. */
    private fun offerItem(it: Offer2, fare: String? = null): OfferItemState {
            val selectedOffer = selectedOffer

            val isSelected = selectedOffer?.id == it.id

            // Icon depends on the seat count
            val resource = when (it.vehicleType) {
                VehicleType.BIKE -> {
                    when {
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

            return OfferItemState(
                id = it.id.orEmpty(),
                title = it.name.orEmpty(),
                offerIcon = it.iconUrl,
                offerIconResId = resource,
                isSelected = isSelected,
                onClick = this::onOfferItemSelected,
                fare = fare,
            )
    }

    /**
     * The view state goes back to 0 until the new pricing job sets it to 1 or 2.
     */
    protected fun selectOffer(offer: Offer2?) {
        selectedOffer = offer
        setViewState(0)
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            addCurrentOffer(offer)
        }
    }

    /**
     * A tap on the chosen offer does nothing, and taps are ignored unless stateSuccess is true, so
     * no selection starts while one is still being priced.
     */
    private fun onOfferItemSelected(offerId: String) {
        val offer = offers.find { it.id == offerId }
        if (selectedOffer != offer && stateSuccess.value == true) {
            onOfferChanging()
            selectOffer(offer)
            updateOfferItems()
        }
    }

    /**
     * Nothing happens when no offer is chosen.
     */
    private fun onOfferConfirmSelected() {
        val offer = selectedOffer
        if (offer != null) {
            viewModelScope.launch(Dispatchers.IO) {
                onConfirmStarting()
                saveNotPlacedZenvaVelUseCase.saveOffer(offer)
            }.invokeOnCompletion { cause ->
                if (cause == null) {
                    viewModelScope.launch {
                        pairingConfirmHandler(offer)
                        requestDismiss()
                    }
                }
            }
        }
    }

    // The chosen offer is priced for the booking before the list lets another one be picked.
    private suspend fun addCurrentOffer(offer: Offer2?) {
        // A coupon is passed, as a one-item list of its id, only when the in-memory lookup is a
        // Result.Success with an id; otherwise null is passed.
        val fare = offer?.let { fetchFareForOfferUseCase.fetchFare(it, getBookingCouponUseCase.getCouponFromMemory().let { coupon -> (coupon as? Result.Success)?.data?.id?.let(::listOf) }) }
        // The chosen offer's row with its priced fare, which the list shows on that row.
        if (offer != null && fare is Result.SuccessResult) {
            // The fare is formatted with the configured currency code, or an empty code when none
            // is set.
            offerItemState.postValue(offerItem(offer, fareDisplayFormatter.format(fare.data, configurationRepository.getCurrencyCode().orEmpty()).displayValue))
        }
        // State 2 follows only a Result.Error; any other outcome, including no offer, gives 1.
        setViewState(if (fare is Result.Error) 2 else 1)
    }
}

/** One row of the vehicle list: the offer's name and icon, whether it is the chosen one, and its fare once priced. */
data class OfferItemState(
    val id: String,
    val title: String,
    val offerIcon: String?,
    val offerIconResId: Int,
    val isSelected: Boolean,
    val onClick: (String) -> Unit,
    val fare: String? = null,
)
