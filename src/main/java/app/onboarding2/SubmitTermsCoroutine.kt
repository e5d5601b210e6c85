package app.onboarding2

import app.steps.OnboardingStep
import kotlinx.coroutines.CoroutineScope

// Coroutine body run when the terms are submitted
fun submitTerms(viewModel: OnboardingTermsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.termsTracker.onSubmit()
    viewModel.termsRepository.acceptTerms()
    viewModel.onboardingNavigator.navigateTo(OnboardingStep.AFTER_TERMS)
}
