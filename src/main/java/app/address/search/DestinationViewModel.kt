/*
 * Backs an address-entry screen with a pickup field, any number of via fields and a destination
 * field, editing the booking held in currentAddress while originalAddress keeps a snapshot to fall
 * back to. Typing cancels the running suggestion search and starts a new one. fetchSuggestions
 * posts a view state, the suggestion rows and whether the results came from Google. The field
 * models live in Compose state and are rebuilt from currentAddress and viaEntries by
 * refreshEntries, syncEntries and clearEntryText, while updateUiState derives the toolbar from
 * isSelectionComplete. selectFieldType moves focus to the next field without an address,
 * completeSelection saves a finished booking, and requestDismiss saves the snapshot back.
 */
package app.address.search

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events2.PickupDestinationViewedEvent
import analytics.events2.SetDestinationSelectedPickupDestinationEvent
import domain.usecase.analytics.Analytics
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.domain.Booking2
import app.configuration.ConfigurationRepository
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.location.LocationItem
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.InputFieldModel
import app.coupon.model.ToolbarModel
import app.domain.address.AddressSource
import app.fields.CurrentLocationFieldType
import app.fields.SavedAddressFieldType
import app.fields.ViaFieldType
import app.locale.api.LocaleAwareApi
import app.pickup.RequestHandle
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync
import app.resources.resolveString as getString
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteItem
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.belronex.passengerapp.R
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.mapping.FavouriteItemMapper
import navigation.NavigationParams

open class DestinationViewModel(
    application: Application,
    val searchUseCase: DefaultAddressAutoCompleteHelper,
    val geoRepository: LocaleAwareApi,
    val placesRepository: FetchCurrentInMemoryBookingUseCase,
    val addressSaver: CurrentBookingHolder,
    val resourceProvider: Analytics,
    val configurationRepository: ConfigurationRepository,
    val onCompleted: () -> Unit,
    private val onConfirm: suspend () -> Unit,
    val onDismiss: (NavigationParams) -> Any?,
    internal val onFavouriteAction: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)?,
) : BaseViewModel(application) {

    /**
     * The one suggestion fetch in flight. restartSearch and onTextChanged cancel it before
     * launching a new one, so only the latest query posts results.
     */
    private var searchJob: Job? = null
    /**
     * Items from the last successful fetch, searched by findSuggestionById. They are emptied when
     * a field is cleared or a selection completes without a visible toolbar action.
     */
    val suggestions = mutableListOf<AddressAutoCompleteItem>()
    val requestHandle: RequestHandle? get() = searchJob

    val uiState = MutableLiveData<ToolbarModel>()
    /**
     * Pickup field text, copied back into primaryEntry by refreshEntries.
     */
    var primaryText: String = ""
        private set
    val primaryEntry =
        mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    /**
     * Destination field text, copied back into secondaryEntry by refreshEntries and showField.
     */
    private var secondaryText = ""
    val secondaryEntry =
        mutableStateOf(AddressInputFieldModel(InputFieldModel()))
    /**
     * One pair per via field in route order: the field model and the address picked for it, null
     * while unset. A pair's index is the via's position between pickup and destination.
     */
    val viaEntries = mutableListOf<Pair<AddressInputFieldModel, DomainAddress?>>()
    val entryListState =
        mutableStateOf<List<AddressInputFieldModel>>(ArrayList())

    /**
     * Copy taken in applyAddressUpdate. requestDismiss saves it, so edits made in currentAddress
     * are dropped.
     */
    private var originalAddress = Booking2()
    var currentAddress: Booking2 = Booking2()
    /**
     * clearSelectedField and refreshEntries treat SavedAddressFieldType as the pickup field,
     * CurrentLocationFieldType as the destination field and ViaFieldType as a via field.
     */
    var selectedFieldType: AddressFieldType? = null // e.g. ViaFieldType(viaId)

    var secondaryJob: Job? = null

    val suggestionItems = MutableLiveData<List<LocationItem>>()
    val showGoogleLogo = MutableLiveData<Boolean>()


    override fun onResume() {
        trackAsync(resourceProvider, PickupDestinationViewedEvent)

        // Reloads suggestions for an empty query without showing the loading state; the flag
        // reaches fetchItems as hideEmpty.
        restartSearch(forceStartLocation = true)

    }


    /**
     * Leaves the screen without keeping edits: it removes the selection, the toolbar action, focus
     * and all via fields.
     */
    override fun requestDismiss() {
        selectedFieldType = null

        uiState.postValue(
            uiState.value?.copy(
                toolbarAction = null,
            )
        )
        clearEntryText()
        viaEntries.clear()
        entryListState.value = mutableListOf()



        // The snapshot is saved off the main thread, and onConfirm runs after the save call in the
        // same coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            addressSaver.currentBookingRepository.save(originalAddress)
            onConfirm.invoke()
        }
    }

    /**
     * changeFieldType(null) restarts the search and moves focus on. If the booking is complete,
     * completeSelection has already launched the save, so only the search is cancelled here;
     * otherwise the partial booking is saved as it stands.
     */
    suspend fun persistAddress() {
        changeFieldType(null)
        if (completeSelection()) {
            requestHandle?.cancel()
        } else {
            addressSaver.currentBookingRepository.save(currentAddress)
        }
    }

    /**
     * Loads a booking into the fields. Via entries are appended in waypoint order, and because
     * createViaEntry selects each via it builds, the last via ends up selected. For example,
     * waypoints [a, b] give two pairs and a selected ViaFieldType(b.id).
     */
    fun applyAddressUpdate(address: Booking2) {
        originalAddress = address.copy()
        currentAddress = address

        updatePrimaryText(currentAddress.pickupAddress?.description.orEmpty())
        updateSecondaryText(currentAddress.destinationAddress?.description.orEmpty())

        currentAddress.waypoints?.forEach { viaAddress ->
            val viaId = viaAddress.id
            val entry = createViaEntry(viaId, viaAddress.description)
            viaEntries.add(entry to viaAddress)
        }

        syncEntries()
        refreshEntries()
    }

    /**
     * Empties the suggestion rows, clears the address and text of whichever field is selected,
     * then reloads suggestions and shows the content state.
     */
    fun clearSelectedField() {
        suggestions.clear()
        suggestionItems.postValue(buildSuggestionItems(suggestions))

        when (selectedFieldType) {
            SavedAddressFieldType -> {
                currentAddress.pickupAddress = null
                updatePrimaryText("")
            }

            CurrentLocationFieldType -> {
                currentAddress.destinationAddress = null
                updateSecondaryText("")
            }

            is ViaFieldType -> {
                // Runs only when the selected type is a via present in viaEntries. For example,
                // with vias [A, B, C] all set, clearing B leaves waypoints [A, C], whose count of
                // 2 against 3 entries keeps the selection incomplete.
                indexOfSelectedEntry()?.also { index ->
                    viaEntries[index] = viaEntries[index].first.copy(
                        inputFieldModel = viaEntries[index].first.inputFieldModel.copy(
                            value = ""
                        )
                    ) to null

                    // currentAddress.waypoints holds only the vias that have an address, in
                    // entry order. The count of each is compared in isSelectionComplete.
                    currentAddress.waypoints =
                        ArrayList(viaEntries.filter { it.second != null }.mapNotNull { it.second })

                    syncEntries()
                }
            }

            else -> {
                // no op
            }
        }

        restartSearch(forceStartLocation = false)
        // content
        setViewState(0)
    }

    /**
     * Fetches for an empty query; forceStartLocation is passed on as hideEmpty, and no loading
     * state is shown.
     */
    fun restartSearch(forceStartLocation: Boolean) {
        searchJob?.cancel()

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            fetchSuggestions("", false, forceStartLocation)
        }
    }

    /**
     * A favourite was removed from the actions sheet: the suggestions load again, the favourites
     * fetched anew rather than from the helper's cache, so its row and its pin go.
     */
    fun removePin() {
        restartSearch(true)
    }

    /**
     * Does nothing when the type is already selected. Passing null asks selectFieldType to pick
     * the next field without an address.
     */
    fun changeFieldType(addressFieldType: AddressFieldType?) {
        if (selectedFieldType != addressFieldType) {
            restartSearch(false)
            selectFieldType(addressFieldType)
        }
    }

    /**
     * Removes selection, focus and all via fields, but keeps currentAddress and the pickup and
     * destination texts.
     */
    fun reset() {

        selectedFieldType = null
        clearEntryText()
        viaEntries.clear()
        entryListState.value = mutableListOf()

        restartSearch(forceStartLocation = true)
    }

    /**
     * A non-null type is stored as it is, with no refresh of the field models. Null starts the
     * walk below over [pickup, vias..., destination].
     */
    fun selectFieldType(initialType: AddressFieldType?) {
        if (initialType != null) {
            selectedFieldType = initialType
        } else {
            val allEntries = mutableListOf(
                primaryEntry.value,
                secondaryEntry.value
            ).apply {
                addAll(1, viaEntries.map { it.first })
            }
            // When nothing is selected, or no entry carries the selected tag, the start is
            // lastIndex or -1. Either way the walk begins at index 0, the pickup.
            val startIndex = selectedFieldType?.let { fieldType ->
                allEntries
                    .indexOfFirst { it.inputFieldModel.tag == fieldType }
            } ?: allEntries.lastIndex

            // Walk the fields after the current one and select the first one without an address
            for (offset in 0..allEntries.lastIndex) {

                // The fields form one ring ordered pickup, vias, destination, walked once round
                // from the field after the current one. The modulo wraps past the destination back
                // to the pickup.
                val index = (startIndex + 1 + offset) % allEntries.size


                // Example: pickup set, via1 set, via2 unset, destination set, with via1 selected.
                // The size is 4 and the start is 1, so index 2 is checked first and via2 is
                // selected. If every field has an address, the loop ends without changing the
                // selection.
                when {
                    index == 0 -> {
                        // Pickup
                        if (currentAddress.pickupAddress == null) {
                            selectedFieldType = SavedAddressFieldType
                            break
                        }
                    }

                    index == allEntries.size - 1 -> {
                        // Destination
                        if (currentAddress.destinationAddress == null) {
                            selectedFieldType = CurrentLocationFieldType
                            break
                        }
                    }

                    // Index 0 is the pickup, so the via at ring index i is viaEntries[i - 1].
                    viaEntries.isNotEmpty() && index - 1 in 0..viaEntries.lastIndex -> {
                        if (viaEntries[index - 1].second == null) {
                            // The cast yields null for a tag that is not an AddressFieldType,
                            // which leaves nothing selected.
                            selectedFieldType =
                                viaEntries[index - 1].first.inputFieldModel.tag as? AddressFieldType
                            break
                        }
                    }

                    else -> {
                        // no op
                    }
                }
            }


            // Only this null branch refreshes the field models, so focus changes show here right
            // away.
            refreshEntries()
        }
    }

    /**
     * Also rebuilds the toolbar, since the destination's state can change completeness.
     */
    fun updateSecondaryText(addressText: String) {
        secondaryText = addressText
        secondaryEntry.value = secondaryEntry.value.copy(
            inputFieldModel = secondaryEntry.value.inputFieldModel.copy(
                value = addressText
            )
        )
        updateUiState()
    }

    /**
     * Rebuilds all three field models: focus comes from selectedFieldType and isAddressSet from
     * whether an address exists. Via values are overwritten with their address descriptions, while
     * the pickup and destination keep their stored text.
     */
    fun refreshEntries() {
        primaryEntry.value = primaryEntry.value.copy(
            inputFieldModel = primaryEntry.value.inputFieldModel.copy(
                value = primaryText,
                isFocused = selectedFieldType == SavedAddressFieldType
            ),
            isAddressSet = currentAddress.pickupAddress != null
        )

        // Updated models are written back into viaEntries as well as entryListState, so both hold
        // the same via models.
        viaEntries.map { it.first }
            .toMutableList().apply {
                viaEntries.forEachIndexed { index, viaAddress ->
                    this[index] = viaEntries[index].first.copy(
                        inputFieldModel = viaEntries[index].first.inputFieldModel.copy(
                            value = viaAddress.second?.description,
                            isFocused = selectedFieldType == viaAddress.first.inputFieldModel.tag
                        ),
                        isAddressSet = viaAddress.second != null,
                    )
                }

                forEachIndexed { index, entry ->
                    viaEntries[index] = viaEntries[index].copy(
                        first = entry
                    )
                }
            }.also { entries ->
                entryListState.value = entries
            }

        secondaryEntry.value = secondaryEntry.value.copy(
            inputFieldModel = secondaryEntry.value.inputFieldModel.copy(
                value = secondaryText,
                isFocused = selectedFieldType == CurrentLocationFieldType
            ),
            isAddressSet = currentAddress.destinationAddress != null
        )
    }

    /**
     * When the pickup address is flagged isPlusCode, the typed text also becomes its description.
     */
    fun updatePrimaryText(text: String) {
        primaryText = text
        if ((currentAddress.pickupAddress?.isPlusCode == true)) {
            currentAddress.pickupAddress?.description = text
        }
        primaryEntry.value = primaryEntry.value.copy(
            inputFieldModel = primaryEntry.value.inputFieldModel.copy(
                value = text
            )
        )

        updateUiState()
    }

    /**
     * Rebuilds the whole toolbar. Once the Done action has appeared, the existing action keeps it
     * shown, disabled, while the selection is incomplete. For example, clearing a field after
     * completion leaves Done visible but not enabled, until requestDismiss or completeSelection
     * posts it as null.
     */
    fun updateUiState() {
        uiState.postValue(
            ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_arrow_back_android,
                    contentDescription = getString(R.string.action_back),
                    onClick = ::requestDismiss
                ),
                toolbarAction = if (this.isSelectionComplete() || uiState.value?.toolbarAction != null)
                    ActionableTextModel(
                        getString(R.string.action_done),
                        onClick = { viewModelScope.launch { ClearAddressesCoroutine(this@DestinationViewModel).invokeSuspend() } },
                        enabled = isSelectionComplete()
                    )
                else null,
            )
        )
    }


    /**
     * Sets the address of the selected via and rebuilds waypoints from the set vias. No state is
     * posted here, so the field models and toolbar change only when a later refresh or sync runs.
     */
    fun replaceViaAddress(address: DomainAddress) {
        indexOfSelectedEntry()?.also { index ->
            viaEntries[index] = viaEntries[index].first to address
            currentAddress.waypoints =
                ArrayList(viaEntries.filter { it.second != null }.mapNotNull { it.second })
        }
    }

    /**
     * Like the via part of refreshEntries, but it copies only the address descriptions, leaving
     * focus and isAddressSet as they were, and then rebuilds the toolbar.
     */
    fun syncEntries() {
        viaEntries.map { it.first }.toMutableList().apply {
            viaEntries.forEachIndexed { index, viaAddress ->
                this[index] =
                    viaEntries[index].first.copy(
                        inputFieldModel = viaEntries[index].first.inputFieldModel.copy(
                            value = viaAddress.second?.description
                        )
                    )
            }
            forEachIndexed { index, entry ->
                viaEntries[index] =
                    viaEntries[index].copy(
                        first = entry
                    )
            }
        }.also { entries ->
            entryListState.value = entries
        }

        updateUiState()
    }

    /**
     * Only focus is removed. Field values and addresses stay as they are.
     */
    fun clearEntryText() {
        primaryEntry.value = primaryEntry.value.copy(
            inputFieldModel = primaryEntry.value.inputFieldModel.copy(
                isFocused = false
            )
        )
        viaEntries.map { it.first }.toMutableList().apply {
            viaEntries.forEachIndexed { index, _ ->
                this[index] =
                    viaEntries[index].first.copy(
                        inputFieldModel = viaEntries[index].first.inputFieldModel.copy(
                            isFocused = false
                        )
                    )
            }
            forEachIndexed { index, entry ->
                viaEntries[index] =
                    viaEntries[index].copy(
                        first = entry
                    )
            }
        }.also { entries ->
            entryListState.value = entries
        }
        secondaryEntry.value = secondaryEntry.value.copy(
            inputFieldModel = secondaryEntry.value.inputFieldModel.copy(
                isFocused = false
            )
        )

    }

    /**
     * The toolbar action is read before the text updates below post a new toolbar model. Returns
     * completeness at once, before the launched save has run.
     */
    fun completeSelection(): Boolean {
        val toolbarAction = uiState.value?.toolbarAction

        updatePrimaryText(currentAddress.pickupAddress?.description.orEmpty())
        updateSecondaryText(currentAddress.destinationAddress?.description.orEmpty())
        syncEntries()

        val isComplete = isSelectionComplete()

        if (isComplete) {
            viewModelScope.launch {
                addressSaver.currentBookingRepository.save(currentAddress)

                // With no visible Done action, which is the first completion reached by picking
                // addresses, the screen is wrapped up and onCompleted runs. When Done was already
                // visible, the booking is only saved.
                if (toolbarAction == null) {
                    requestHandle?.cancel()
                    suggestions.clear()
                    suggestionItems.postValue(buildSuggestionItems(suggestions))
                    clearEntryText()

                    val toolbarModel = uiState.value
                    uiState.postValue(
                        toolbarModel?.copy(
                            toolbarAction = null,
                        )
                    )

                    onCompleted()
                }

            }
        }

        return isComplete
    }


    /**
     * View states follow the code's comments: 0 content, 1 error, 2 loading, 3 empty.
     * restartOnEmpty only decides whether loading is shown first.
     */
    suspend fun fetchSuggestions(
        query: String,
        restartOnEmpty: Boolean,
        hideEmpty: Boolean
    ) {
        if (restartOnEmpty) {
            // loading
            setViewState(2)
        }

        when (val result = searchUseCase.fetchItems(query, hideEmpty)) {
            is Result.SuccessResult -> {
                val items = result.data
                if (items.items.isEmpty()) {
                    // empty
                    setViewState(3)
                } else {
                    // content
                    setViewState(0)
                }
                // An empty result still replaces the list, so old suggestions go. On error the
                // previous suggestions are kept.
                suggestions.clear()
                suggestions.addAll(items.items)
                showGoogleLogo.postValue(items.source == AddressSource.GOOGLE)
                suggestionItems.postValue(buildSuggestionItems(items.items))
            }

            is Result.ErrorResult -> {
                // error
                setViewState(1)
            }
        }
    }

    /**
     * The running search is cancelled even when no new one starts.
     */
    fun onTextChanged(text: String) {
        searchJob?.cancel()

        // Once every field has an address, typing starts no search and the view state is left as
        // it is.
        if (!isSelectionComplete()) {
            val searchText = when (selectedFieldType) {
                null -> {
                    null
                }

                SavedAddressFieldType -> {
                    currentAddress.pickupAddress?.description
                }

                CurrentLocationFieldType -> {
                    currentAddress.destinationAddress?.description
                }

                else -> {
                    ""
                }
            }
            // Avoids searching for text the field already shows. For example, a pickup field
            // refilled with its own address description, or a via field emptied to "", starts no
            // search. With no field selected the text never matches null, so a search runs.
            if (text == searchText) {
                return
            }

            // loading
            setViewState(2)
            // The fetch runs on the IO dispatcher and is held in searchJob, so the next keystroke
            // can cancel it.
            searchJob = viewModelScope.launch(Dispatchers.IO) {
                FetchSuggestionsCoroutine(this@DestinationViewModel, text).invokeSuspend()
            }
        }
    }

    /**
     * Returns null when the id is not among the last fetched items.
     */
    fun findSuggestionById(suggestionId: String?): AddressAutoCompleteItem? {
        return suggestions.firstOrNull { it.id == suggestionId }
    }

    /**
     * Building an entry also selects its via. The lookups below compare a freshly built
     * ViaFieldType(viaId) with the stored tag, so they match only if ViaFieldType compares by
     * value.
     */
    fun createViaEntry(viaId: String, label: String?): AddressInputFieldModel {

        selectedFieldType = ViaFieldType(viaId)

        val addAction = getString(R.string.action_text_add_via)
        val removedFieldType = ViaFieldType(viaId)
        return AddressInputFieldModel(
            inputFieldModel = InputFieldModel(
                value = label,
                hint = addAction,
                tag = ViaFieldType(viaId),
                isFocused = true,
                onValueChange = { text, id ->

                    viaEntries.find { it.first.inputFieldModel.tag == id }
                        ?.let { model ->

                            val entry = model.first.copy(
                                inputFieldModel = model.first.inputFieldModel.copy(
                                    value = text
                                )
                            )
                            val pair = entry to model.second

                            // Typing changes only the shown text. The via keeps its address until
                            // one is picked or the field is cleared.
                            viaEntries[viaEntries.indexOf(model)] = pair
                            entryListState.value = viaEntries.map { it.first }

                            onTextChanged(text)
                        }
                },
                onFocusChange = { hasFocus, tag ->
                    if (hasFocus) {
                        // Focusing a via selects it and restarts the search.
                        changeFieldType(tag as? AddressFieldType)
                    }
                },
                onClear = {
                    changeFieldType(ViaFieldType(viaId))
                    clearSelectedField()
                },
            ),
            // The via is found by its tag, not its position, because earlier removals shift the
            // indices; the route's fields and the booking's vias are rebuilt without it.
            action = IconModel(R.drawable.ic_cancel) { RemoveAddressAction(0, this, removedFieldType).invoke() }
        )
    }


    /**
     * Null when no via is selected, including when the pickup or destination is selected.
     */
    fun indexOfSelectedEntry(): Int? {
        val fieldType = selectedFieldType
        return viaEntries.indexOfFirst { it.first.inputFieldModel.tag == fieldType }
            .takeIf { it != -1 }
    }

    /**
     * Needs coordinates, not just addresses. Because waypoints holds only the vias that are set,
     * equal counts mean every via has an address. For example, 2 via entries with 1 set give 1 ≠
     * 2, so the result is false; no vias with null waypoints give 0 = 0.
     */
    private fun isSelectionComplete(): Boolean {
        val viasMatch = (currentAddress.waypoints?.size ?: 0) == viaEntries.size
        return currentAddress.pickupAddress?.coordinates != null &&
            currentAddress.destinationAddress?.coordinates != null &&
            viasMatch
    }

    /**
     * Selects the initial field and builds the toolbar before the launched work runs. The
     * destination field model is then replaced whole, callbacks included, keeping its current
     * text.
     */
    fun showField(initialType: AddressFieldType?) {
        selectFieldType(initialType)
        updateUiState()
        viewModelScope.launch {
            readyToLoadBookingCoroutine(this@DestinationViewModel)
        }
        viewModelScope.launch {
            FeatureStatusCoroutine({ PickupStateUpdater(this@DestinationViewModel, 0).invoke(it) }, this@DestinationViewModel).invokeSuspend()
        }

        secondaryEntry.value = AddressInputFieldModel(
            inputFieldModel = InputFieldModel(
                value = secondaryText,
                hint = getString(R.string.label_location),
                tag = CurrentLocationFieldType,
                isFocused = selectedFieldType == CurrentLocationFieldType,
                onValueChange = SearchTextChangedFunction(this),
                onFocusChange = { hasFocus, tag ->
                    if (hasFocus) {
                        // Focusing the destination selects it, records the analytics event and
                        // refreshes focus across all fields.
                        changeFieldType(tag as? AddressFieldType)
                        trackAsync(resourceProvider, SetDestinationSelectedPickupDestinationEvent)
                        refreshEntries()
                    }
                },
                onClear = { ResetPickupAction(this).invoke() },
            )
        )
        // This refresh runs on the main dispatcher while the booking load above may still be pending.
        viewModelScope.launch {
            refreshEntries()
        }
    }


    /**
     * Items the mapper returns null for get no row. The remove action is offered only for
     * favourites, and only when onFavouriteAction was given.
     */
    fun buildSuggestionItems(suggestions: List<AddressAutoCompleteItem>): ArrayList<LocationItem> {
        return arrayListOf<LocationItem>().apply {
            suggestions.forEach { item ->
                FavouriteItemMapper.toFavouriteItem(
                    getApplication(),
                    item,
                    onItemSelected = { id -> AddressSelectedHandler(1, this@DestinationViewModel, DestinationViewModel::class.java, "onItemSelected", "onItemSelected(Ljava/lang/String;)V", 0).invoke(id) },
                    onAddSelected = { type -> FavouriteTypeSelectedHandler(1, this@DestinationViewModel, DestinationViewModel::class.java, "onAddFavourite", "onAddFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;)V", 0).invoke(type) },
                    onRemoveSelected = if (item is AddressAutoCompleteFavourite && onFavouriteAction != null) {
                        { id -> ActionsSelectedHandler(this@DestinationViewModel).invoke(id) }
                    } else null,
                )?.also { viewItem ->
                    add(viewItem)
                }
            }
        }
    }
}
