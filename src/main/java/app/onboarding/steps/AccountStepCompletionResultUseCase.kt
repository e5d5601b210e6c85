/*
 * Reports the account onboarding step outcome from the seen state: Idle or Error yields Empty,
 * while Done yields Failure with no error attached.
 */
package app.onboarding.steps

import app.result.Outcome
import requirements.state.ResultState
import seen.SeenStateChecker

class AccountStepCompletionResultUseCase(
    private val stateSource: SeenStateChecker,
) : StepCompletionResultUseCase {

    override suspend fun getStepCompletionResult(): Outcome {
        return when (stateSource.checkSeen()) {
            is ResultState.Idle,
            is ResultState.Error -> Outcome.Empty
            is ResultState.Done -> Outcome.Failure(null)
        }
    }
}
