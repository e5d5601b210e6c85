package app.onboarding2

import analytics.events3.OnboardingTermsConditionsViewedEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.info.HelpUrlBuilder
import app.info.SupportUrlBuilder
import app.ui.common.BaseViewModel
import domain.usecase.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import seen.SeenStateChecker

/**
 * Onboarding's terms step, with what UrlStepFlowFactory hands it: the step's seen state, the
 * support and help pages its two links open, the coordinator's next step (its way back,
 * the coordinator's goBack, is a member no coordinator has).
 */
class OnboardingTermsViewModel(
    application: Application,
    val seenState: SeenStateChecker,
    val analytics: Analytics,
    val supportUrlBuilder: SupportUrlBuilder,
    val helpUrlBuilder: HelpUrlBuilder,
    val onStepCompleted: suspend () -> Unit,
    val openUrl: (String) -> Unit,
) : BaseViewModel(application) {

    /** The continue button's state. */
    val continueEnabled = MutableLiveData(true)

    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) { analytics.track(OnboardingTermsConditionsViewedEvent) }
    }

    fun openTerms() = openUrl(supportUrlBuilder.buildUrl())

    fun openPrivacy() = openUrl(helpUrlBuilder.buildUrl())
}
