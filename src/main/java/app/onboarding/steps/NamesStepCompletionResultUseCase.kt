/*
 * Decides the names step outcome from a fresh profile fetch done with saveProfile set to false.
 */
package app.onboarding.steps

import app.result.Outcome
import app.result.Result
import app.user.profile.FetchUserProfileUseCaseImpl
import io.sentry.n1_2

class NamesStepCompletionResultUseCase(
    private val repository: FetchUserProfileUseCaseImpl,
    private val custom: n1_2,
) : StepCompletionResultUseCase {
    override suspend fun getStepCompletionResult(): Outcome {
        val profileResult = repository.fetchUserProfile(saveProfile = false)
        return if (profileResult is Result.SuccessResult) {
            val firstName = profileResult.data.firstName
            val lastName = profileResult.data.lastName
            // A true result from custom.c for the first and last name gives Empty and false gives
            // Failure(null); a failed fetch also gives Empty.
            val arePersonalDetailsComplete = custom.c(firstName, lastName)
            if (arePersonalDetailsComplete) Outcome.Empty else Outcome.Failure(null)
        } else Outcome.Empty
    }
}
