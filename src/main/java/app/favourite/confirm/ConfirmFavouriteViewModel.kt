package app.favourite.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import domain.usecase.analytics.Analytics
import analytics.events.FavouriteAddViewedEvent
import app.data.FavouriteRepository
import app.domain.AddressUseCase
import app.ui.common.BaseViewModel
import app.core.Event
import app.util.getFormattedString
import app.util.getString
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the state for confirming a favourite; the hosting screen passes in onDismiss and
 * onConfirm.
 */
abstract class ConfirmFavouriteViewModel(
    application: Application,
    val favouriteRepository: FavouriteRepository,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val analytics: Analytics,
    val addressUseCase: AddressUseCase,
) : BaseViewModel(application) {

    var favouriteType: DomainFavouriteType? = null
    var address: DomainAddress? = null

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String>()
    val hint = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isVisible = MutableLiveData<Boolean>().apply { value = false }
    val isCustom = MutableLiveData<Boolean>().apply { value = false }
    val action = MutableLiveData<Event<ConfirmFavouriteAction>>()
    val showConfirm = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Analytics tracking runs on the IO dispatcher so the main thread is not blocked on resume.
     */
    final override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(FavouriteAddViewedEvent)
        }
    }

    /**
     * Every stop dismisses, so leaving the screen closes the flow.
     */
    final override fun onStop() {
        onDismiss()
    }

    /**
     * This must be called before the screen is useful. The values are posted, so observers get
     * them asynchronously on the main thread.
     */
    fun setFavourite(favoriteType: DomainFavouriteType, address: DomainAddress) {
        this.favouriteType = favoriteType
        this.address = address
        invoke(0)
        isVisible.postValue(true)
        isLoading.postValue(false)
        // CUSTOM is the only type flagged as custom.
        isCustom.postValue(favoriteType == DomainFavouriteType.CUSTOM)
        // The limit is passed as the text "30" and is only shown in the hint here.
        hint.postValue(getFormattedString(R.string.favourites_confirmation_alias_characters_limit, "30"))
        title.postValue(
            when (favoriteType) {
                DomainFavouriteType.HOME -> getString(R.string.favouriteHome)
                DomainFavouriteType.WORK -> getString(R.string.favouriteWork)
                DomainFavouriteType.CUSTOM -> getString(R.string.favouriteType)
            }
        )
        description.postValue(address.description)
        subtitle.postValue(
            when (favoriteType) {
                // Custom favourites start with an empty name, while home and work are filled with
                // a default alias that the user can edit.
                DomainFavouriteType.CUSTOM -> ""
                DomainFavouriteType.HOME -> getString(R.string.favourites_page_home_alias)
                DomainFavouriteType.WORK -> getString(R.string.favourites_page_work_alias)
            }
        )
    }
}
