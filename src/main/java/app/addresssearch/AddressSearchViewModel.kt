package app.addresssearch

import Gm.P0_2
import Gm.Q_2
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import address.autocomplete.AddressAutoCompleteFavourite
import autocomplete.AddressAutoCompleteHelper
import address.autocomplete.AddressAutoCompleteItem
import app.coupon.cell.IconModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listitem.SearchListItem
import mapping.toFavouriteItem
import app.coupon.model.SearchItemCellModel
import app.coupon.model.ToolbarModel
import navigation.NavigationParams
import result.Result
import source.AddressSource
import com.google.android.libraries.mapsplatform.transportation.consumer.string
import text.asDisplayText
import usecase.FetchAddressSuggestionsDetailsUseCase
import app.ui.common.BaseViewModel
import viewmodel.ViewState

/**
 * Base for the address search screens. Subclasses supply the title, the analytics event and what
 * happens once an address is chosen in onSelection.
 */
abstract class AddressSearchViewModel(
    application: Application,
    private val addressAutoCompleteHelper: AddressAutoCompleteHelper,
    private val fetchAddressSuggestionsDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    private val onDismiss: () -> Unit,
    private val onResultSelected: ((NavigationParams.AddressResult) -> Unit)?,
    private val onFavouriteSelected: ((DomainFavourite) -> Unit)?,
) : BaseViewModel(application) {

    var job: P0_2? = null
    var task: Q_2? = null
    val queryState = mutableStateOf(TextFieldValue())
    val headerState = MutableLiveData<ToolbarModel>()
    val fieldState = MutableLiveData<SearchItemCellModel>()
    val suggestionsState: MutableLiveData<List<SearchListItem>> = MutableLiveData()
    /**
     * Only ever appended to, so an id looked up with findItemById can match an item from an
     * earlier query as well as the current one.
     */
    val suggestions = ArrayList<AddressAutoCompleteItem>()
    val selectedItemState: MutableLiveData<AddressSource> = MutableLiveData()
    /**
     * Set by updateSelectedAddress before onSelection runs; subclasses save this value, which may
     * be null.
     */
    var address: DomainAddress? = null

    abstract fun getScreenTitle(): String
    abstract fun configureAnalytics()
    abstract suspend fun onSelection()

    /**
     * Stores the address, then shows its description in the field, then calls onSelection, so the
     * subclass sees the new address when it saves.
     */
    suspend fun updateSelectedAddress(address: DomainAddress?) {
        this.address = address

        // If address is null, reset to query which is text value
        val defaultTextState = TextFieldValue(text = address?.description ?: queryState.value.text)
        queryState.value = defaultTextState

        onSelection()
    }

    override fun onStart() {
        // postValue is used so the header and field models can be set from any thread.
        headerState.postValue(
            ToolbarModel(
                title = getScreenTitle().asDisplayText(),
                startIconState = IconModel(
                    iconRes = R.drawable.ic_close,
                    action = SearchAddressCommandRef(0, this, AddressSearchViewModel::class.java, "requestDismiss", "requestDismiss()V", 0, 0),
                    contentDescription = string(R.string.searchAddress_closeButton_contentDescription),
                ),
            )
        )

        fieldState.postValue(
            SearchItemCellModel(
                text = queryState,
                hint = string(R.string.searchAddress_searchField_hint).asDisplayText(),
                onTextChanged = SearchAddressFunctionRef(1, this, AddressSearchViewModel::class.java, "onTextChanged", "onTextChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 0),
                clearAction = SearchAddressActionRef(0, this, AddressSearchViewModel::class.java, "onTextCleared", "onTextCleared()V", 0, 0),
            )
        )
    }

    override fun onResume() {
        configureAnalytics()
        // Runs on IO on every resume with forceRefresh, so the list is fetched again for the
        // current text rather than taken from the helper's earlier result.
        viewModelScope.launch(Dispatchers.IO) { refreshSuggestions(queryState.value.text, showLoading = true, forceRefresh = true) }
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    /**
     * Fetches a list of suggestions based on given query,
     * then displays them as search results.
     */
    suspend fun refreshSuggestions(query: String, showLoading: Boolean, forceRefresh: Boolean) {
        // Pass false to keep the current view state while the new suggestions load.
        if (showLoading) {
            setViewState(ViewState.Loading)
        }

        when (val itemsResult = addressAutoCompleteHelper.fetchItems(query = query, forceRefresh = forceRefresh)) {
            is Result.SuccessResult -> {
                val autoCompleteResult = itemsResult.data
                // The view state is set before the lists are posted, so an empty result shows the
                // empty state even though an empty list is still posted.
                if(autoCompleteResult.items.isEmpty()) setViewState(ViewState.Empty) else setViewState(ViewState.Complete)
                // Appended, not replaced, so findItemById can still resolve ids of items shown
                // earlier.
                suggestions.addAll(autoCompleteResult.items)
                selectedItemState.postValue(autoCompleteResult.source)
                suggestionsState.postValue(mapToUiItems(autoCompleteResult.items))
            }
            is Result.ErrorResult -> setViewState(ViewState.Error)
        }
    }

    /**
     * Maps list of [AddressAutoCompleteItem]s to [SearchListItem]s.
     */
    fun mapToUiItems(result: List<AddressAutoCompleteItem>): ArrayList<SearchListItem> {
        // Items that toFavouriteItem maps to null are dropped, so the result can be shorter than
        // the input.
        val items: ArrayList<SearchListItem> = ArrayList<SearchListItem>()
        result.forEach { item ->
            val listItem = toFavouriteItem(
                context = getContext(),
                item = item,
                onItemSelected = SuggestionSelectedReference(1, this, AddressSearchViewModel::class.java, "onItemSelected", "onItemSelected(Ljava/lang/String;)V", 0, 0),
                onFavouriteTypeSelected = FavouriteTypeSelectedReference(1, this, AddressSearchViewModel::class.java, "onAddFavourite", "onAddFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;)V", 0, 0),
                onActionsSelected = if (item is AddressAutoCompleteFavourite && onFavouriteSelected != null) SearchAddressFavouriteRef(1, this, AddressSearchViewModel::class.java, "onActionsSelected", "onActionsSelected(Ljava/lang/String;)V", 0) else null,
            )
            // The action callback is only attached for favourites, and only when
            // onFavouriteSelected was given.
            listItem?.let { items.add(it) }
        }

        return items
    }

    /**
     * Returns the first match, so with duplicate ids the item added earliest wins.
     */
    fun findItemById(id: String): AddressAutoCompleteItem? = suggestions.find { id == it.id }
}
