/*
 * Runs a screen that searches pairing candidates and lets the user confirm one. `search` fetches
 * matches for `searchQuery` off the main thread and stores the raw results in `suggestionItems`.
 * It then posts display rows built by `buildSuggestionItems` to `pairingSuggestions`. Tapping a
 * row goes through `PairingInfoSelectionCallback` kind 0, which sets `selectedPairingInfo`,
 * rebuilds the rows, calls `confirmPairingInfo` and then `requestDismiss`. Failures surface as
 * dialog events on `messageEvents` or as an inline `errorMessage`.
 */
package app.pairing.infoselection

import analytics.events2.PairPaySearchDriverFailedEvent
import analytics.events2.PairPaySearchDriverSucceededEvent
import analytics.events2.PairPaySearchDriverViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.addresssearch.SearchAddressCommandRef
import domain.usecase.analytics.Analytics
import app.booking.callbacks.PairingInfoSubmitter
import app.booking.callbacks.SessionLoadHandler
import app.booking.domain.formatAddressLine
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.dialog.events.PairingServiceErrorEvent
import app.driver.DriverVehicleInfoModel
import app.fields.InlineErrorModel
import app.pairing.FetchPairingInfoUseCaseImpl
import app.pairing3.ConfirmPairingInfoUseCaseImpl
import app.status.Outcome
import app.status.PairingState
import ui.StringResolver
import app.ui.common.BaseViewModel
import app.ui.common.PropertyModel
import app.ui.common.trackAsync
import app.ui.common.trackEvent
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PairingInfoSelectionViewModel(
    application: Application,
    val searchRepository: FetchPairingInfoUseCaseImpl,
    val confirmationRepository: ConfirmPairingInfoUseCaseImpl,
    val navigator: Analytics,
    val pairingStore: PairingInfoSubmitter,
    val errorMapper: SearchAddressCommandRef,
    val dismissHandler: SessionLoadHandler
) : BaseViewModel(application) {
    val searchQuery = MutableLiveData<String>().apply { value = "" }
    val errorMessage = MutableLiveData<InlineErrorModel>()
    val pairingSuggestions = MutableLiveData<List<PairingInfoSuggestionsItem>>()
    /**
     * Raw results of the latest search, in the same order as the posted rows. The row-tap callback
     * reads this to find the record behind a row.
     */
    val suggestionItems = ArrayList<DomainPairingInfo>()
    /**
     * Once set, `buildSuggestionItems` renders every row unclickable, so only one pairing can be
     * confirmed.
     */
    var selectedPairingInfo: DomainPairingInfo? = null
    /**
     * Serialises searches, so the clear, fetch and refill of `suggestionItems` from two queries
     * never interleave.
     */
    private val searchMutex = Mutex()

    /**
     * The header's loading state, as the screen reads it: none of the view model's states (3 at
     * the start, 0 with results) is a search under way, so the header shows its content.
     */
    val isLoading = MutableLiveData(false)

    /** The header's close icon dismisses the screen. */
    fun onCloseClick() = requestDismiss()

    /** A submitted search: the query is kept and searched. */
    fun onSearchQueryChange(query: String) {
        searchQuery.value = query
        search()
    }

    public override fun onStart() {
        // The screen starts in view state 3, and each finished search moves it to 0.
        setViewState(3)
        stateError.postValue(false)
    }

    override fun onResume() {
        trackAsync(navigator, PairPaySearchDriverViewedEvent)
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes the coroutine's continuation straight to `dismissHandler`, so the launched
            // job lasts until the handler resumes it.
            suspendCoroutineUninterceptedOrReturn<Any?> { dismissHandler(it) }
        }
    }

    suspend fun confirmPairingInfo(pairingInfo: DomainPairingInfo) {
        val bookingReferenceId = pairingInfo.bookingReferenceId
        val fleetId = pairingInfo.fleetId

        // Confirms using the record's booking reference and fleet id.
        when (val result = confirmationRepository.confirmPairingInfo(bookingReferenceId, fleetId)) {
            is Outcome.Success -> {
                val bid = result.data.id
                // Stores the confirmed record together with the id returned by the confirmation.
                pairingStore(pairingInfo, bid)
                return
            }

            is Outcome.PairingError -> {
                // A pairing-specific failure gets its own dialog event, built with `errorMapper`;
                // other errors get the generic dialog.
                messageEvents.postValue(Event(PairingServiceErrorEvent(errorMapper)))
                return
            }

            is Outcome.Error -> {
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
                return
            }
        }
    }

    /**
     * Builds one row per record, in input order. The selection state is read at build time, so the
     * rows must be rebuilt after `selectedPairingInfo` changes.
     */
    fun buildSuggestionItems(items: ArrayList<DomainPairingInfo>): ArrayList<PairingInfoSuggestionsItem> {
        val suggestions = ArrayList<PairingInfoSuggestionsItem>(items.size)
        for (item in items) {
            val bookingId = item.bookingReferenceId
            val addressLine = item.vehicle?.formatAddressLine(getApplication())
            // The title falls back to the plain address line, and stays null when the vehicle or
            // its line is missing.
            var vehicleTitle: CharSequence? = addressLine

            val vehicleModel = item.vehicle?.model
            if (vehicleModel != null) {
                addressLine?.let {
                    // If the model text is absent, indexOf gives -1 and nothing is bolded.
                    val from = it.indexOf(vehicleModel)
                    // For example, with line "Red Focus 2019" and model "Focus", `from` is 4 and
                    // `to` is 9.
                    val to = from + vehicleModel.length
                    if (from < 0) null else StringResolver.makeBoldSpannable(to, addressLine)
                }?.let { vehicleTitle = it }
            }

            // Each property is shown only when it is neither null nor empty.
            val driverVehicleInfo = DriverVehicleInfoModel(
                reference = PropertyModel(
                    property = item.vehicle?.reference,
                    canShowProperty = !item.vehicle?.reference.isNullOrEmpty()
                ),
                driverId = PropertyModel(
                    property = item.driver?.id,
                    canShowProperty = !item.driver?.id.isNullOrEmpty()
                ),
                plate = PropertyModel(
                    property = item.vehicle?.plate,
                    canShowProperty = !item.vehicle?.plate.isNullOrEmpty()
                ),
                registrationPlate = PropertyModel(
                    property = item.vehicle?.licenceRegistration,
                    canShowProperty = !item.vehicle?.licenceRegistration.isNullOrEmpty()
                )
            )

            val suggestion = PairingInfoSuggestionsItem(
                bookingReferenceId = bookingId,
                vehicleTitle = vehicleTitle,
                driverVehicleInfo = driverVehicleInfo,
                isConfirmingPairing = item == selectedPairingInfo,
                isClickable = selectedPairingInfo == null,
                onClick = PairingInfoSelectionCallback(0, this) as (Int) -> Unit
            )
            suggestions.add(suggestion)
        }
        return suggestions
    }

    fun search() {
        // The lock is held for the whole fetch.
        viewModelScope.launch(Dispatchers.IO) { searchMutex.withLock {
            val query = searchQuery.value.orEmpty()
            // Results are cleared before fetching, so every outcome except Success leaves
            // `suggestionItems` empty.
            suggestionItems.clear()

            when (val result = searchRepository.fetchPairingInfo(query)) {
                is PairingState.Success -> {
                    navigator.trackEvent(PairPaySearchDriverSucceededEvent)
                    setViewState(0)
                    suggestionItems.addAll(result.data)
                    pairingSuggestions.postValue(buildSuggestionItems(suggestionItems))
                    return@launch
                }

                is PairingState.Idle -> navigator.trackEvent(PairPaySearchDriverFailedEvent)
                is PairingState.PairingError -> {
                    setViewState(0)
                    messageEvents.postValue(Event(PairingServiceErrorEvent(errorMapper)))
                    return@launch
                }

                is PairingState.Error -> {
                    setViewState(0)
                    // Posts an empty list, clearing any rows from an earlier search before the
                    // error dialog appears.
                    pairingSuggestions.postValue(buildSuggestionItems(suggestionItems))
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    return@launch
                }
            }

            // Reached only from the Idle case: it shows an empty list and an inline "no results"
            // message.
            setViewState(0)
            pairingSuggestions.postValue(buildSuggestionItems(suggestionItems))
            errorMessage.postValue(InlineErrorModel(StringResolver.getString(this@PairingInfoSelectionViewModel, R.string.pairing_info_no_search_results)))
        } }
    }
}
