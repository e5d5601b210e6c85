/*
 * Holds the state and actions of the favourite edit screen: renaming a favourite, saving it and
 * deleting it. initEditingState must run first. It stores the favourite and builds the form,
 * toolbar and button models, with callbacks that lead back into onNameChanged, clearName,
 * onEditAddress and the delete flow. Valid name edits are copied into the stored favourite, and
 * saveChanges sends that same object to alreVelUseCase. Deletion tracks analytics, asks for
 * confirmation, calls the delete use case, and reports the result through closeEvent and onDismiss
 * or through an error dialog.
 */
package app.favourites.edit

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import alrevel.AlreVelUseCase
import app.analytics.AnalyticsTracker
import analytics.events.FavouriteEditAddressDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditAddressDeleteSelectedEvent
import analytics.events.FavouriteEditHomeDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditHomeDeleteSelectedEvent
import analytics.events.FavouriteEditViewedEvent
import analytics.events.FavouriteEditWorkDeleteConfirmSelectedEvent
import analytics.events.FavouriteEditWorkDeleteSelectedEvent
import app.core.Event
import app.result.Outcome
import app.result.Result
import app.coupon.cell.ActionableTextModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.dialog.events.DeleteFavouriteConfirmationEvent
import app.dialog.events.GenericDialogErrorEvent
import app.domain.deletefavourite.DeleteFavouriteUseCaseImpl
import app.ui.common.BaseViewModel
import app.ui.common.ScreenEvent
import app.validation.ValueValidator
import com.belronex.passengerapp.R
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onBack, onSaved, onDismiss and onEditAddress come from whoever creates this view model and are
 * called directly from it. onSaved is called from an IO thread.
 */
class AlreVelViewModel(
    application: Application,
    private val onBack: () -> Unit,
    private val onSaved: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onEditAddress: (DomainFavouriteType?) -> Any?,
    private val alreVelUseCase: AlreVelUseCase,
    private val favouriteDeleteUseCase: DeleteFavouriteUseCaseImpl,
    private val validateNameUseCase: ValueValidator,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * The screen observes the two LiveData fields and reads the two Compose states directly. Each
     * model is replaced whole through copy, never changed in place.
     */
    val screenState: MutableLiveData<ToolbarModel> = MutableLiveData()
    val nameFieldState: MutableLiveData<PrimaryButtonModel> = MutableLiveData()
    val favouriteFormState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    val initialFormState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())

    /**
     * Stays null until initEditingState runs, and while it is null, saving and deleting do
     * nothing.
     */
    var favourite: DomainFavourite? = null
    val closeEvent: MutableLiveData<Event<AlreVelNavigation>> = MutableLiveData()
    val showUpdateError: MutableLiveData<Event<Unit>> = MutableLiveData()
    val screenEvents: MutableLiveData<Event<ScreenEvent>> = MutableLiveData()
    /** The favourite whose address the screen opens on the map; its address row goes through [onEditAddress]. */
    val navigateToAddress: MutableLiveData<DomainFavourite> = MutableLiveData()

    /** Starts editing [favourite]: its name in the field, its address below, saving off until a name is changed. */
    fun initEditingState(favourite: DomainFavourite) {
        this.favourite = favourite
        // Both field callbacks go through onNameChanged, so typing and clearing are validated the
        // same way. The second argument of onValueChange is ignored.
        favouriteFormState.value = favouriteFormState.value.copy(value = favourite.name, onValueChange = { name, _ -> onNameChanged(name) }, onClear = ::clearName)
        initialFormState.value = initialFormState.value.copy(value = favourite.address.description, onClick = { onEditAddress(favourite.type) })
        // The toolbar title keeps the original name; only the field's value follows the typing.
        screenState.value = ToolbarModel(title = favourite.name, toolbarAction = buildSaveAction(false))
        // The screen's button deletes the favourite once the passenger confirms it.
        nameFieldState.value = PrimaryButtonModel(getApplication<Application>().getString(R.string.confirm_list_item_favourites_delete_favourite_title)) {
            // Tracking is launched before the dialog is requested, so the selection is recorded
            // even if the passenger cancels.
            onDeleteSelected()
            messageEvents.value = Event(DeleteFavouriteConfirmationEvent(::delete))
        }
    }

    override fun onResume() {

        // Analytics tracking runs on the IO dispatcher so resuming the screen is not blocked.
        viewModelScope.launch(context = Dispatchers.IO) {
            analyticsTracker.track(FavouriteEditViewedEvent)
        }
    }

    override fun onStop() {
        onBack()
    }

    fun buildSaveAction(enabled: Boolean): ActionableTextModel {
        return ActionableTextModel(getApplication<Application>().getString(2131951984), enabled, ::saveChanges)
    }

    private fun saveChanges() {
        favourite?.let {
            setViewState(2)
            val screenModel = screenState.value
            // Save is disabled before the request starts, so another tap cannot launch a second
            // save while this one runs.
            screenState.postValue(
                screenModel?.copy(
                    toolbarAction = buildSaveAction(false)
                )
            )

            viewModelScope.launch(context = Dispatchers.IO) {
                // it is the stored favourite, which already carries the last name that updateName
                // accepted.
                when (alreVelUseCase.alreVel(it)) {
                    is Outcome.Empty -> onSaved()
                    is Outcome.Failure -> {
                        showUpdateError.postValue(Event(Unit))
                        // After a failure, the save action is enabled again so the passenger can
                        // retry.
                        screenState.postValue(
                            screenState.value?.copy(
                                toolbarAction = buildSaveAction(true)
                            )
                        )
                    }
                }
            }.invokeOnCompletion {
                // Runs when the job ends, whether it succeeded, failed or was cancelled.
                setViewState(0)
            }
        }
    }

    fun delete() {
        favourite?.let {
            viewModelScope.launch { deleteFavourite(it) }
        }
    }

    /** The delete's job, which the confirmed delete launches (DeleteFavouriteAction in the compiled form). */
    suspend fun deleteFavourite(favourite: DomainFavourite): Unit = favourite.let {
        // The confirmation dialog is dismissed first, whatever the outcome of the delete.
        screenEvents.postValue(Event(ScreenEvent.DISMISS_DIALOG))
        val event = when (it.type) {
            DomainFavouriteType.HOME -> FavouriteEditHomeDeleteConfirmSelectedEvent
            DomainFavouriteType.WORK -> FavouriteEditWorkDeleteConfirmSelectedEvent
            else -> FavouriteEditAddressDeleteConfirmSelectedEvent
        }
        analyticsTracker.track(event)

        when (favouriteDeleteUseCase.deleteFavourite(it)) {
            is Outcome.Empty -> {
                // The close event is posted before the screen is dismissed.
                closeEvent.postValue(Event(FavouriteDeleted))
                onDismiss()
            }
            is Outcome.Failure -> {
                // On failure the favourite stays stored and the screen stays open, so the delete
                // can be tried again.
                setViewState(0)
                messageEvents.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    fun updateName(name: String?) {
        // A null name leaves the stored favourite unchanged, but it still clears the field's value
        // and error.
        name?.let { validName ->
            favourite?.name = validName
        }

        favouriteFormState.value = favouriteFormState.value.copy(value = name, errorText = null)
    }

    fun onNameChanged(name: String) {
        // For example, a rejected name stays visible in the field with error text and disables
        // save, while favourite.name keeps the last accepted value.
        when (validateNameUseCase.validate(name)) {
            is Result.SuccessResult -> {
                updateName(name)
                screenState.postValue(
                    screenState.value?.copy(
                        toolbarAction = buildSaveAction(true)
                    )
                )
            }
            is Result.ErrorResult -> {
                favouriteFormState.value = favouriteFormState.value.copy(
                    value = name,
                    errorText = getApplication<Application>().getString(2131951913, "30")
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
        // This goes through onNameChanged, so an empty name is validated and the save action
        // follows the result.
        onNameChanged("")
    }

    fun onDeleteSelected() {
        viewModelScope.launch {
            // With no favourite stored, the type is null and the generic address event is tracked.
            val event = when (favourite?.type) {
                DomainFavouriteType.HOME -> FavouriteEditHomeDeleteSelectedEvent
                DomainFavouriteType.WORK -> FavouriteEditWorkDeleteSelectedEvent
                else -> FavouriteEditAddressDeleteSelectedEvent
            }
            analyticsTracker.track(event)
        }
    }

}

/** What closes the edit screen. */
sealed interface AlreVelNavigation

/**
 * deleteFavourite posts this after a successful delete, before it calls onDismiss.
 */
object FavouriteDeleted : AlreVelNavigation
