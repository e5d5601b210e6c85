/*
 * Drives the onboarding name step. Each field edit writes into uiState, sets that field's error
 * flag and recomputes whether Continue is enabled, using the email validator and non-blank names.
 * validateInput marks all three errors before a send, and submit hands off to OnSubmitCoroutine on
 * the IO dispatcher. isLoading, fed by updateLoadingState, tells the screen that a send is
 * running. Starting clears loading, resuming tracks a viewed event, and stopping calls the
 * subscription callback.
 */
package app.ui.onboarding

import android.app.Application
import analytics.events3.EnterNameViewedEvent
import androidx.lifecycle.viewModelScope
import app.ui.common.BaseViewModel
import app.validation2.UserNameValidator
import challenge.ChallengeTarget
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import app.core.Event
import app.dialog.events.BaseDialogEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.EmailValidator

class OnboardingNameViewModel(
    application: Application,
    val updateUserUseCase: UserNameValidator,
    val analytics: Analytics,
    val emailValidator: EmailValidator,
    val navigator: ChallengeTarget,
    val subscription: () -> Unit,
) : BaseViewModel(application) {

    override fun onStart() {
        // Clears any loading flag left over from an earlier send when the screen starts.
        updateLoadingState(0)
    }

    val uiState = MutableStateFlow(OnboardingScreenState())

    override fun onResume() {
        // Tracking runs off the main thread, so it does not hold up the resume.
        viewModelScope.launch(Dispatchers.IO) {
            analytics.track(EnterNameViewedEvent)
        }
    }

    override fun onStop() {
        subscription()
    }

    fun revalidate() {
        uiState.update {
            it.copy(
                isContinueButtonEnabled = isFormValid(),
            )
        }
    }

    fun isFormValid(): Boolean {
        val email = emailValidator.isValid(uiState.value.email)
        // Names are trimmed, so a name made only of whitespace counts as empty.
        val firstName = uiState.value.firstName.trim().isNotEmpty()
        val lastName = uiState.value.lastName.trim().isNotEmpty()

        return email && firstName && lastName
    }
    /** Whether the names are being sent: the fields and the button wait meanwhile. */
    val isLoading = MutableLiveData(false)

    /** The step's error dialogs, shown as the screen's messages. */
    val dialogEvents: MutableLiveData<Event<BaseDialogEvent>> get() = messageEvents

    /** 0 when idle; any other state while the names are sent. */
    fun updateLoadingState(state: Int) {
        // postValue lets this be called from the IO dispatcher, not only from the main thread.
        isLoading.postValue(state != 0)
    }

    /** Marks the fields the form cannot be sent with, and tells whether it can be sent. */
    fun validateInput(): Boolean {
        uiState.update {
            it.copy(
                firstNameError = it.firstName.isBlank(),
                lastNameError = it.lastName.isBlank(),
                emailError = !emailValidator.isValid(it.email),
            )
        }
        return isFormValid()
    }

    fun onStateChanged() = revalidate()

    fun onFirstNameChange(value: String) {
        // Here the error shows only for an empty name. A name of one space clears the error but
        // still disables Continue, because isFormValid trims it; validateInput flags such blank
        // names.
        uiState.update { it.copy(firstName = value, firstNameError = value.isEmpty()) }
        onStateChanged()
    }

    fun onLastNameChange(value: String) {
        uiState.update { it.copy(lastName = value, lastNameError = value.isEmpty()) }
        onStateChanged()
    }

    fun onEmailChange(value: String) {
        // Typing clears the email error, and only validateInput sets it again.
        uiState.update { it.copy(email = value, emailError = false) }
        onStateChanged()
    }

    /** Sends the names on the IO dispatcher (OnSubmitCoroutine). */
    fun submit() {
        viewModelScope.launch(Dispatchers.IO) { OnSubmitCoroutine(this@OnboardingNameViewModel) }
    }
}
