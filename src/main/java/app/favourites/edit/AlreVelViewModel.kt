package app.favourites.edit

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import analytics.events.FavouriteEditAddressDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditAddressDeleteSelectedEvent
import analytics.events.FavouriteEditHomeDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditHomeDeleteSelectedEvent
import analytics.events.FavouriteEditViewedEvent
import analytics.events.FavouriteEditWorkDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditWorkDeleteSelectedEvent
import app.core.Event
import app.core.resources.formatString
import app.core.resources.resourceString
import app.result.Outcome
import app.core.result.ValidationResult
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.favourites.data.FavouritesRepository
import app.favourites.domain.RefreshFavouritesUseCase
import app.favourites.domain.SaveFavouriteUseCase
import app.favourites.list.GetFavouritesUseCase
import app.search.SearchLocationUseCase
import app.toolbar.ToolbarActionModel
import app.ui.common.BaseViewModel
import app.ui.common.ScreenEvent
import app.ui.messages.ScreenMessage
import app.validation.ValidateCarNameUseCase
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlreVelViewModel(
    application: Application,
    private val favouritesRepository: FavouritesRepository,
    private val saveFavouriteUseCase: SaveFavouriteUseCase,
    private val refreshFavouritesUseCase: RefreshFavouritesUseCase,
    private val locationSearchUseCase: SearchLocationUseCase,
    private val getFavouritesUseCase: GetFavouritesUseCase,
    private val favouriteDeleteUseCase: DeleteFavouriteUseCaseImpl,
    private val validateNameUseCase: ValidateCarNameUseCase,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * LiveData values set with postValue are applied on the main thread later, so reading .value
     * right after a post can still return the old value.
     */
    val screenState: MutableLiveData<ToolbarModel> = MutableLiveData()
    val nameFieldState: MutableLiveData<PrimaryButtonModel> = MutableLiveData()
    val favouriteFormState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    val initialFormState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())

    /**
     * Save, delete and name updates do nothing while this is null.
     */
    var favourite: DomainFavourite? = null
    val closeEvent: MutableLiveData<Event<AlreVelNavigation>> = MutableLiveData()
    val errorEvent: MutableLiveData<Event<AlreVelCommand>> = MutableLiveData()

    override fun refresh() {

        // Analytics tracking runs on the IO dispatcher so the screen's refresh is not blocked.
        viewModelScope.launch(context = Dispatchers.IO) {
            analyticsTracker.track(FavouriteEditViewedEvent)
        }
    }

    override fun onStop() {
        favouritesRepository()
    }

    fun buildSaveAction(enabled: Boolean): ToolbarActionModel {
        // Save stays disabled until a name passes validation.
        return ToolbarActionModel(resourceString(2131951984), ::saveChanges, enabled)
    }

    private fun saveChanges() {
        favourite?.let {
            // The save action is disabled during the save so a second tap cannot start another
            // one. State 0 is restored on completion, whether the save succeeds, fails or is
            // cancelled.
            setViewState(2)
            val screenModel = screenState.value
            // If no toolbar model has been posted yet, copy is skipped and null is posted.
            screenState.postValue(
                screenModel?.copy(
                    toolbarAction = buildSaveAction(false)
                )
            )

            viewModelScope.launch(context = Dispatchers.IO) {
                saveFavouriteUseCase(it)
            }.invokeOnCompletion {
                setViewState(0)
            }
        }
    }

    fun delete() {
        favourite?.let {
            viewModelScope.launch {
                // The confirmation dialog is dismissed before the delete call, so it closes
                // whether the delete succeeds or fails.
                screenEvents.postValue(Event(ScreenEvent.DISMISS_DIALOG))
                // Any type other than HOME or WORK is tracked as a generic address.
                val event = when (it.type) {
                    DomainFavouriteType.HOME -> FavouriteEditHomeDeleteSelectedEvent
                    DomainFavouriteType.WORK -> FavouriteEditWorkDeleteSelectedEvent
                    else -> FavouriteEditAddressDeleteSelectedEvent
                }
                analyticsTracker.track(event)

                when (favouriteDeleteUseCase(it)) {
                    is Outcome.Success -> {
                        // The close event is posted before the list refresh, so navigation does
                        // not wait for the refresh to finish.
                        closeEvent.postValue(Event(FavouriteDeleted))
                        refreshFavouritesUseCase()
                    }
                    is Outcome.Failure -> {
                        setViewState(0)
                        messageEvents.postValue(Event(ScreenMessage.DELETE_FAVOURITE_FAILED))
                    }
                }
            }
        }
    }

    fun updateName(name: String?) {
        // A null name leaves the favourite unchanged, but the field is still updated and its error
        // cleared.
        name?.let { validName ->
            favourite?.name = validName
        }

        favouriteFormState.value = favouriteFormState.value.copy(text = name, errorText = null)
    }

    fun onNameChanged(name: String) {
        when (val nameResult = validateNameUseCase(name)) {
            is ValidationResult.Valid -> {
                updateName(name)
                // Toolbar updates copy the current screenState. When it is null, null is posted.
                screenState.postValue(
                    screenState.value?.copy(
                        toolbarAction = buildSaveAction(true)
                    )
                )
            }
            is ValidationResult.Invalid -> {
                // On invalid input the text is still shown, but the favourite keeps its last valid
                // name. The error text is formatted with the limit "30".
                favouriteFormState.value = favouriteFormState.value.copy(
                    text = name,
                    errorText = formatString(2131951913, "30")
                )
                screenState.postValue(
                    screenState.value?.copy(
                        toolbarAction = buildSaveAction(false)
                    )
                )
            }
        }
    }

    fun clearName() {
        // This goes through updateName, not onNameChanged, so an empty name skips validation and
        // the save action keeps its current enabled state.
        updateName("")
    }

    fun onDeleteSelected() {
        viewModelScope.launch {
            // When favourite is null, this falls through to the generic address event.
            val event = when (favourite?.type) {
                DomainFavouriteType.HOME -> FavouriteEditHomeDeleteConfirmSelectedEvent
                DomainFavouriteType.WORK -> FavouriteEditWorkDeleteConfirmSelectedEvent
                else -> FavouriteEditAddressDeleteConfirmSelectedEvent
            }
            analyticsTracker.track(event)
        }
    }

}
