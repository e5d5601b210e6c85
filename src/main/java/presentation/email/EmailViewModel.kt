package presentation.email

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.AnalyticsTracker
import app.core.Event
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.dialog.events.BaseDialogEvent
import app.result.Result
import app.ui.common.BaseViewModel
import app.ui.common.StatusMessage
import app.user.email.IsUserEmailConfirmedUseCaseImpl
import app.user.profile.FetchUserProfileUseCaseImpl
import app.usecase.updateemail.UpdateEmailUseCaseImpl
import app.validation.ValueValidator
import app.verification.SendEmailVerificationUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The profile's e-mail screen: the address in a field, saving on while it holds a valid address
 * other than the saved one (saving goes back to the profile), and resending the verification mail
 * while the saved address is not confirmed.
 */
class EmailViewModel(
    application: Application,
    private val emailValidator: ValueValidator,
    private val fetchUserProfileUseCase: FetchUserProfileUseCaseImpl,
    val profileRepository: UpdateEmailUseCaseImpl,
    private val isUserEmailConfirmedUseCase: IsUserEmailConfirmedUseCaseImpl,
    val useCaseExecutor: AnalyticsTracker,
    val sendEmailVerificationUseCase: SendEmailVerificationUseCaseImpl,
    val navigator: () -> Unit,
    private val onDismiss: () -> Unit,
) : BaseViewModel(application) {
    private var savedEmail: String? = null
    private val saveEmail = UpdateEmailRef(0, this, EmailViewModel::class.java, "saveEmail", "saveEmail()V", 0, 0)
    private val resendEmail = SaveEmailRef(0, this, EmailViewModel::class.java, "resendEmail", "resendEmail()V", 0, 0)

    val screenState = MutableLiveData(InputFieldModel(title = application.getString(R.string.ola_user_profile_email)))
    val saveFieldState = MutableLiveData<PrimaryButtonModel?>()
    val resendFieldState = MutableLiveData<PrimaryButtonModel?>()
    val dialogEvents = MutableLiveData<Event<BaseDialogEvent>>()
    val screenEvents = MutableLiveData<Event<StatusMessage>>()

    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            val user = (fetchUserProfileUseCase.fetchUserProfile(true) as? Result.Success)?.data ?: return@launch
            savedEmail = user.email
            viewModelScope.launch { updateEmail(user.email) }
            val unconfirmed = (isUserEmailConfirmedUseCase.isConfirmed() as? Result.Success)?.data == false
            resendFieldState.postValue(
                PrimaryButtonModel(
                    getApplication<Application>().getString(R.string.resend_button_text), isVisible = unconfirmed,
                    onClick = { resendEmail() },
                )
            )
        }
    }

    /** The field's text changed (or was cleared): shown as typed, saving on for a new valid address. */
    fun updateEmail(email: String) {
        screenState.value = screenState.value!!.copy(value = email)
        saveFieldState.value = PrimaryButtonModel(
            getApplication<Application>().getString(R.string.done),
            isEnabled = email.trim() != savedEmail && emailValidator.validate(email) is Result.Success,
            onClick = { saveEmail() },
        )
    }

    /** Every stop leaves the screen. */
    override fun onStop() = onDismiss()
}
