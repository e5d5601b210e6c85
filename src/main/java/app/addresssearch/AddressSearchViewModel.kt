/*
 * Base view model of the address search screens: onStart builds the toolbar and search-field
 * models, onResume reloads suggestions, and each fetch is mapped into list rows. Every fetch posts
 * a view state, the result source and the rows, and appends its items to suggestions so that
 * findItemById can later resolve a tapped row's id. Subclasses supply the title, the analytics and
 * onSelection; updateSelectedAddress stores the chosen address, mirrors it into queryState and
 * then calls onSelection, which in the subclasses shown saves the address and dismisses the
 * screen.
 */
package app.addresssearch

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteFetcher as AddressAutoCompleteHelper
import address.autocomplete.AddressAutoCompleteItem
import app.coupon.cell.IconModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import androidx.annotation.StringRes
import app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.location.LocationItem as SearchListItem
import app.ui.mapping.FavouriteItemMapper.toFavouriteItem
import app.coupon.model.SearchItemCellModel
import app.coupon.model.ToolbarModel
import navigation.NavigationParams
import app.result.Result
import app.domain.address.AddressSource
import app.locale.api.LocaleAwareApi as FetchAddressSuggestionsDetailsUseCase
import app.ui.common.BaseViewModel
import app.ui.common.ViewState
import kotlinx.coroutines.Job

abstract class AddressSearchViewModel(
    application: Application,
    private val addressAutoCompleteHelper: AddressAutoCompleteHelper,
    val fetchAddressSuggestionsDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    private val onDismiss: () -> Any?,
    private val onResultSelected: ((NavigationParams.Result) -> Any?)?,
    val onFavouriteSelected: ((DomainFavourite) -> Any?)?,
) : BaseViewModel(application) {

    var job: Job? = null
    var task: Job? = null
    /**
     * Keeps the refresh launched by onResume so that the next resume can cancel it before starting
     * another.
     */
    private var refreshJob: Job? = null
    /**
     * The same state object is handed to the search cell through fieldState, so typed text and the
     * text set by updateSelectedAddress share one value.
     */
    val queryState = mutableStateOf(TextFieldValue())
    val headerState = MutableLiveData<ToolbarModel>()
    val fieldState = MutableLiveData<SearchItemCellModel>()
    val suggestionsState: MutableLiveData<List<SearchListItem>> = MutableLiveData()
    /**
     * Items from every fetch are appended here, guarded by a lock on the list itself, because
     * refreshes run on Dispatchers.IO while lookups can run on other threads.
     */
    val suggestions = ArrayList<AddressAutoCompleteItem>()
    val selectedItemState: MutableLiveData<AddressSource> = MutableLiveData()
    var address: DomainAddress? = null

    abstract fun getScreenTitle(): String
    abstract fun configureAnalytics()
    abstract suspend fun onSelection()

    suspend fun updateSelectedAddress(address: DomainAddress?) {
        this.address = address

        // If address is null, reset to query which is text value
        val defaultTextState = TextFieldValue(text = address?.description ?: queryState.value.text)
        queryState.value = defaultTextState

        // Runs last, because onSelection implementations read the address field set above.
        onSelection()
    }

    override fun onStart() {
        headerState.postValue(
            ToolbarModel(
                title = getScreenTitle(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_close,
                    onClick = SearchAddressCommandRef(this, 0),
                    contentDescription = string(R.string.searchAddress_closeButton_contentDescription),
                ),
            )
        )

        fieldState.postValue(
            SearchItemCellModel(
                text = queryState,
                hint = string(R.string.searchAddress_searchField_hint),
                onTextChanged = SearchAddressFunctionRef(this, 0),
                onClear = SearchAddressActionRef(this, 0),
            )
        )
    }

    override fun onResume() {
        configureAnalytics()
        // Cancelling first leaves at most one resume-triggered refresh running, so an older result
        // cannot post after a newer one.
        refreshJob?.cancel()
        // Reloads for whatever text is currently typed, with the loading state shown and
        // forceRefresh set.
        refreshJob = viewModelScope.launch(Dispatchers.IO) { refreshSuggestions(queryState.value.text, showLoading = true, forceRefresh = true) }
    }

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    /**
     * Fetches a list of suggestions based on given query,
     * then displays them as search results.
     */
    suspend fun refreshSuggestions(query: String, showLoading: Boolean, forceRefresh: Boolean) {
        if (showLoading) {
            setViewState(ViewState.Loading)
        }

        val itemsResult = addressAutoCompleteHelper.fetchItems(query, forceRefresh)
        // Stops a refresh cancelled during the fetch before it posts any state or adds items to
        // suggestions.
        currentCoroutineContext().ensureActive()
        when (itemsResult) {
            is Result.SuccessResult -> {
                val autoCompleteResult = itemsResult.data
                // An empty item list sets the Empty state instead of Complete; an empty row list
                // is still posted below.
                if(autoCompleteResult.items.isEmpty()) setViewState(ViewState.Empty) else setViewState(ViewState.Complete)
                synchronized(suggestions) { suggestions.addAll(autoCompleteResult.items) }
                // postValue is used because this runs on a background dispatcher.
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
        val items: ArrayList<SearchListItem> = ArrayList<SearchListItem>()
        result.forEach { item ->
            val listItem = toFavouriteItem(
                context = getApplication(),
                item = item,
                onItemSelected = { id -> SuggestionSelectedReference(this, 0).invoke(id) },
                onAddSelected = { type -> FavouriteTypeSelectedReference(this, 0).invoke(type) },
                onRemoveSelected = if (item is AddressAutoCompleteFavourite && onFavouriteSelected != null) SearchAddressFavouriteRef(this) else null,
            )
            // toFavouriteItem can return null for an item, which is then dropped, so the row list
            // may be shorter than the input.
            listItem?.let { items.add(it) }
        }

        return items
    }

    /**
     * Returns the last match, so with duplicate ids the item of the latest list wins (a favourite
     * edited since an earlier list is picked at its new address).
     */
    fun findItemById(id: String): AddressAutoCompleteItem? = synchronized(suggestions) { suggestions.findLast { id == it.id } }

    /**
     * Called when the add-favourite action of a list row is chosen: the screen's create-favourite
     * move, which its graph hands in as onResultSelected; null where a screen has none.
     */
    val onAddFavouriteRequested: ((NavigationParams.Result) -> Any?)? get() = onResultSelected

    fun string(@StringRes id: Int): String = getContext().getString(id)
}
