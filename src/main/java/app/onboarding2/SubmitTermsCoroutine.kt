package app.onboarding2

import analytics.events3.OnboardingTermsConditionsSelectedEvent
import kotlinx.coroutines.CoroutineScope

// Coroutine body run when the terms are submitted: the step is marked seen and the coordinator goes on
fun submitTerms(viewModel: OnboardingTermsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.analytics.track(OnboardingTermsConditionsSelectedEvent)
    viewModel.seenState.markSeen()
    viewModel.onStepCompleted()
}
