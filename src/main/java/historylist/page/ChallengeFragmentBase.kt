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
import app.ui.common.BaseViewModel
import descriptors.scope.ScopeResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base view model for a history list page. Subclasses supply the empty-state model and react to
 * item selection.
 */
abstract class ChallengeFragmentBase(
    application: Application,
    private val historyRepository: ScopeResolver,
    private val tripRepository: CurrencyAmountFormatter,
    private val localStorage: ScopesStorageFactory,
    private val userRepository: DateFormatter,
    private val sessionRepository: ShortTimeFormatter,
    private val configRepository: ConfigurationRepository,
    private val titleProvider: (Boolean) -> String,
    private val subtitleProvider: (Boolean) -> String,
    private val emptyStateProvider: (Boolean, Boolean) -> Int,
    private val visibilityProvider: () -> Boolean,
) : BaseViewModel(application) {
    private var completionCallback: (() -> Unit)? = null
    private val items = mutableListOf<AddressInfoCellModel>()
    private val selectedItems = mutableListOf<Any>()
    private val itemsLiveData = MutableLiveData<List<AddressInfoCellModel>>()
    private var refreshJob: Job? = null
    private var searchQuery: String = ""
    private var loaded = false

    init {
        viewModelScope.launch {
            FetchCurrencyCodeContinuation(this@ChallengeFragmentBase)
        }
    }

    override fun onStart() {
        // This class sets refreshJob once and never resets it, so only the first onStart loads the
        // list. Later calls leave the list as it is.
        if (refreshJob == null) {
            setViewState(ViewState.Loading)
            // Items and selection are emptied before the IO job starts, so the new load begins
            // from an empty list.
            items.clear()
            selectedItems.clear()
            refreshJob = viewModelScope.launch(Dispatchers.IO) {
                FetchHistoryContinuation(this@ChallengeFragmentBase)
            }
        }
    }

    /**
     * Subclasses own the empty-state holder and decide its drawable and text.
     */
    protected abstract fun getState(): MutableLiveData<EmptyModel>
    protected abstract fun onItemSelected()
}
