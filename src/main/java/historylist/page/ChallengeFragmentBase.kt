package historylist.page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationRepository
import app.coupon.model.AddressInfoCellModel
import app.coupon.model.EmptyModel
import app.favourites.CurrencyAmountFormatter
import app.favourites.DateFormatter
import app.favourites.ScopesStorageFactory
import app.favourites.ShortTimeFormatter
import app.booking.domain.Booking2
import app.ui.common.BaseViewModel
import descriptors.scope.ScopeResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model for a history list page. Subclasses supply the empty-state model and react to
 * item selection.
 */
abstract class ChallengeFragmentBase internal constructor(
    application: Application,
    internal val scopeResolver: ScopeResolver,
    val currencyAmountFormatter: CurrencyAmountFormatter,
    internal val scopesStorageFactory: ScopesStorageFactory,
    val dateFormatter: DateFormatter,
    val shortTimeFormatter: ShortTimeFormatter,
    val configurationRepository: ConfigurationRepository,
    internal val onInactiveBookingSelected: (Booking2) -> Unit,
    internal val onBookingSelected: (Booking2) -> Unit,
    internal val bookingItemSelectedHandler: suspend (Booking2) -> Unit,
    internal val onPaymentRequired: () -> Unit,
) : BaseViewModel(application) {
    var onFetchComplete: (() -> Any?)? = null
    val cellModels = mutableListOf<AddressInfoCellModel>()
    val bookingList = mutableListOf<Booking2>()
    val cellModelsLiveData = MutableLiveData<List<AddressInfoCellModel>>()
    var isLastPage = false
    var currencyCode: String? = null
    private var refreshJob: Job? = null
    private var searchQuery: String = ""
    private var loaded = false

    /** The screen that shows this page while it is the selected tab; the list clears it when paused. */
    var hostReference: Any? = null

    init {
        viewModelScope.launch {
            fetchCurrencyCode()
        }
    }

    override fun onStart() {
        // refreshJob is set here and by each next page, never cleared, so only the first onStart
        // loads the list. Later calls leave the list as it is.
        if (refreshJob == null) {
            // loading
            setViewState(0)
            // Items and selection are emptied before the IO job starts, so the new load begins
            // from an empty list.
            cellModels.clear()
            bookingList.clear()
            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                fetchHistory()
            }
        }
    }

    /**
     * Subclasses own the empty-state holder and decide its drawable and text.
     */
    abstract fun getState(): MutableLiveData<EmptyModel>
    abstract fun onItemSelected()

    /** The list reports whether its end shows: at the end, the next page loads unless the last one has. */
    fun fetchNextPage(atEnd: Boolean) {
        if (atEnd && !isLastPage && refreshJob?.isActive == false) {
            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                fetchHistory()
            }
        }
    }
}
