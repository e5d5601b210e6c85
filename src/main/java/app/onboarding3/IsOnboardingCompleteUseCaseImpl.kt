/*
 * Reports onboarding as complete only when the repository's next step is Complete, returning
 * Outcome.Empty; any other step gives a Failure.
 */
package app.onboarding3

import app.result.Outcome
import error.AppError
import requirements.state.OnboardingRequirement

class IsOnboardingCompleteUseCaseImpl(
    private val onboardingRepository: OnboardingRepository<OnboardingRequirement, Unit>
) {
    suspend fun isOnboardingComplete(): Outcome =
        when (onboardingRepository.getNextStep()) {
            is OnboardingRequirement.Complete -> Outcome.Empty
            else -> Outcome.Failure(AppError("Missing required onboarding step."))
        }
}
