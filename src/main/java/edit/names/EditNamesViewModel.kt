/*
 * Loads the profile once on resume into two Compose-state fields, recomputes the save state after
 * each load, edit and save step, and runs a save on the IO dispatcher. The saving flag is cleared
 * when that save completes, whatever its outcome. saveEnabled and primaryButton are posted
 * together from updateSave, so the button's enabled and loading states follow the shared saving
 * and user fields.
 */
package edit.names

import analytics.events3.EnterNameFailedEvent
import analytics.events3.EnterNameViewedEvent
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.core.Event
import app.coupon.cell.IconModel
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.ToolbarModel
import app.dialog.events.GenericDialogErrorEvent
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.trackAsync
import app.user.profile.FetchUserProfileUseCaseImpl
import app.validation2.UserNameValidator
import app.analytics.AnalyticsTracker
import domain.user.DomainUser
import io.sentry.IHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Edits the passenger's first and last name: both fields start from the profile, saving is on
 * while both hold text, and a save updates the profile through the name check, then goes back.
 * [hub] is the crash reporter the graph hands in.
 */
class EditNamesViewModel(
    application: Application,
    val hub: IHub,
    private val fetchUserProfileUseCase: FetchUserProfileUseCaseImpl,
    private val nameValidator: UserNameValidator,
    private val analytics: AnalyticsTracker,
    private val onBack: () -> Unit,
    private val onSaved: () -> Unit,
) : BaseViewModel(application) {
    /**
     * The loaded profile stays null until the first fetch succeeds. While it is null, saving stays
     * off and each resume tries the fetch again.
     */
    private var user: DomainUser? = null
    /**
     * True from the start of a save until its coroutine completes; while it is true, updateSave
     * disables saving and shows the button as loading.
     */
    private var saving = false

    val saveEnabled = MutableLiveData(false)
    val loading = MutableLiveData(false)
    val toolbar = MutableLiveData(
        ToolbarModel(
            title = application.getString(R.string.ola_user_profile_name),
            toolbarNavigationIconModel = IconModel(R.drawable.ic_back) { onBack() },
        )
    )
    /**
     * Set only by updateSave, which builds a new model each time, so it holds no value until the
     * first updateSave call.
     */
    val primaryButton = MutableLiveData<PrimaryButtonModel>()
    // Each field hands its edits to its name's change handler.
    @Suppress("UNCHECKED_CAST")
    val firstField = mutableStateOf(InputFieldModel(onValueChange = FirstNameChangeHandler(this) as (String, Any?) -> Unit))
    @Suppress("UNCHECKED_CAST")
    val lastField = mutableStateOf(InputFieldModel(onValueChange = LastNameChangeHandler(this) as (String, Any?) -> Unit))

    override fun onResume() {
        trackAsync(analytics, EnterNameViewedEvent)
        // The viewed event is tracked on every resume, before this check. Once a profile has
        // loaded, later resumes keep the fields as the passenger edited them.
        if (user != null) return
        viewModelScope.launch(Dispatchers.IO) {
            val result = fetchUserProfileUseCase.fetchUserProfile(false)
            if (result is Result.Success) {
                user = result.data
                firstField.value = firstField.value.copy(value = result.data.firstName)
                lastField.value = lastField.value.copy(value = result.data.lastName)
                updateSave()
            }
        }
    }

    fun onFirstNameChanged(name: String) {
        firstField.value = firstField.value.copy(value = name)
        updateSave()
    }

    fun onLastNameChanged(name: String) {
        lastField.value = lastField.value.copy(value = name)
        updateSave()
    }

    /**
     * Uses postValue because it also runs on the IO dispatcher after a fetch or a save. For
     * example, a loaded user with first name "Ana" and last name " " gives enabled false.
     */
    private fun updateSave() {
        val enabled = !saving && user != null &&
            !firstField.value.value.isNullOrBlank() && !lastField.value.value.isNullOrBlank()
        saveEnabled.postValue(enabled)
        primaryButton.postValue(
            PrimaryButtonModel(getApplication<Application>().getString(R.string.done), isLoading = saving, isEnabled = enabled, onClick = ::save)
        )
    }

    private fun save() {
        // The local copy shadows the field, so this save mutates the profile object loaded in
        // onResume. A first name typed as "  Ana " is stored as "Ana", even if the check then
        // fails.
        val user = user ?: return
        user.firstName = firstField.value.value.orEmpty().trim()
        user.lastName = lastField.value.value.orEmpty().trim()
        saving = true
        loading.postValue(true)
        updateSave()
        viewModelScope.launch(Dispatchers.IO) {
            // onSaved is called from the IO dispatcher on an Empty outcome; a Failure tracks the
            // failed event and posts a generic error dialog.
            when (nameValidator.validateAndContinue(user, Locale.getDefault().language)) {
                is Outcome.Empty -> onSaved()
                is Outcome.Failure -> {
                    trackAsync(analytics, EnterNameFailedEvent)
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                }
            }
        }.invokeOnCompletion {
            // Runs when the coroutine ends by success, failure or cancellation, so saving is
            // cleared in every case.
            saving = false
            loading.postValue(false)
            updateSave()
        }
    }
}
