package app.ui.onboarding

import android.app.Application
import analytics.events3.EnterNameViewedEvent
import androidx.lifecycle.viewModelScope
import app.deliveryorder.DestinationMarkerFunction
import app.ui.common.BaseViewModel
import app.validation2.UserNameValidator
import challenge.ChallengeTarget
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import validation.EmailValidator

class OnboardingNameViewModel(
    application: Application,
    val sessionStore: UserNameValidator,
    val profileRepository: Analytics,
    val emailValidator: EmailValidator,
    val dispatcher: ChallengeTarget,
    val subscription: DestinationMarkerFunction,
) : BaseViewModel(application) {

    override fun onStart() {
        updateState(0)
    }

    private val state = MutableStateFlow(OnboardingScreenState())

    override fun onResume() {
        // Tracked on the IO dispatcher, and sent again on every resume.
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.track(EnterNameViewedEvent)
        }
    }

    override fun onStop() {
        subscription.cancel()
    }

    /**
     * Recomputes button enablement from the current field values.
     */
    fun revalidate() {
        state.update {
            it.copy(
                isContinueButtonEnabled = isFormValid(),
            )
        }
    }

    /**
     * True only when the email passes emailValidator and both names are non-empty after trimming;
     * whitespace-only names keep it false.
     */
    fun isFormValid(): Boolean {
        val email = emailValidator.isValid(state.value.email)
        val firstName = state.value.firstName.trim().isNotEmpty()
        val lastName = state.value.lastName.trim().isNotEmpty()

        return email && firstName && lastName
    }
}
