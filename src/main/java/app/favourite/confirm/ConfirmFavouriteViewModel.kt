/*
 * Holds the state of the favourite confirmation screen as LiveData that the Compose screen
 * observes. setFavourite must run first: it stores the type and address and posts the title,
 * starting name, description, hint and flags. After that, onNameChange validates custom names as
 * they are typed. onDoneClick passes the type, address and name to saveFavouriteCoroutine on the
 * IO dispatcher. The back action and onStop both call the injected onDismiss callback.
 */
package app.favourite.confirm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import analytics.Analytics
import analytics.events.FavouriteAddViewedEvent
import app.core.letBoth
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.NoButtonStyle
import app.ui.common.WarningMessage
import app.ui.common.trackAsync
import analytics.events.FavouriteLimitDialogViewedEvent
import app.core.Event
import app.validation.ValueValidator
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usecase.createfavourite.CreateFavouriteUseCaseImpl

abstract class ConfirmFavouriteViewModel(
    application: Application,
    val favouriteRepository: CreateFavouriteUseCaseImpl,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val analytics: Analytics,
    val addressUseCase: ValueValidator,
) : BaseViewModel(application) {

    var favouriteType: DomainFavouriteType? = null
    var address: DomainAddress? = null

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String>()
    val hint = MutableLiveData<String>()
    /**
     * Becomes true only when a custom name fails validation. The screen uses it as the field's
     * error flag and as the condition for showing the hint.
     */
    val isLoading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Enables the Done action on the toolbar.
     */
    val isVisible = MutableLiveData<Boolean>().apply { value = false }
    val isCustom = MutableLiveData<Boolean>().apply { value = false }
    val action = MutableLiveData<Event<ConfirmFavouriteHolder>>()
    val showConfirm = MutableLiveData<Boolean>().apply { value = false }

    final override fun onResume() {
        // Each resume launches one IO coroutine to log the viewed event, which keeps the tracking
        // call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(FavouriteAddViewedEvent)
        }
    }

    final override fun onStop() {
        // onDismiss runs on every stop, not only when the user leaves through the back action.
        onDismiss()
    }

    fun setFavourite(favoriteType: DomainFavouriteType, address: DomainAddress) {
        this.favouriteType = favoriteType
        this.address = address
        setScreenState(0)
        // postValue delivers values later on the main thread, so observers see them only after
        // this method returns. If two posts reach one LiveData before delivery, only the last is
        // seen.
        isVisible.postValue(true)
        isLoading.postValue(false)
        // For example, CUSTOM gives isCustom true and an empty subtitle, so the field starts
        // empty. HOME and WORK start with their alias text and Done already enabled.
        isCustom.postValue(favoriteType == DomainFavouriteType.CUSTOM)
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
                DomainFavouriteType.CUSTOM -> ""
                DomainFavouriteType.HOME -> getString(R.string.favourites_page_home_alias)
                DomainFavouriteType.WORK -> getString(R.string.favourites_page_work_alias)
            }
        )
    }

    /**
     * Only a custom name is checked as it is typed: a valid one enables Done, an invalid one shows
     * the hint.
     */
    fun onNameChange(favouriteName: String) {
        // For HOME and WORK, typing changes no flag, so Done stays enabled from setFavourite
        // whatever the name.
        if (favouriteType == DomainFavouriteType.CUSTOM) {
            when (addressUseCase.validate(favouriteName)) {
                is Result.Success -> {
                    isLoading.postValue(false)
                    isVisible.postValue(true)
                }
                is Result.Error -> {
                    isLoading.postValue(true)
                    isVisible.postValue(false)
                }
            }
        }
    }

    /**
     * Saves the favourite under the given name once its type and address are set.
     */
    fun onDoneClick(favouriteName: String) {
        letBoth(favouriteType, address) { type, address ->
            setScreenState(2)
            statusMessageEvents.postValue(Event(WarningMessage.DEFAULT))
            isVisible.postValue(false)
            viewModelScope.launch(Dispatchers.IO) {
                saveFavouriteCoroutine(this@ConfirmFavouriteViewModel, type, address, favouriteName)
            }.invokeOnCompletion { statusMessageEvents.postValue(Event(NoButtonStyle.NONE)) }
        }
    }

    fun onActionClick() = onDismiss()

    /** Shown with the favourite limit dialog. */
    fun onFavouriteLimitShown() = trackAsync(analytics, FavouriteLimitDialogViewedEvent)

    fun onDismissClick() = showConfirm.postValue(false)

    private fun getString(id: Int): String = getApplication<Application>().getString(id)

    private fun getFormattedString(id: Int, vararg args: String): String = getApplication<Application>().getString(id, *args)
}
