/*
 * Maps the seen state checked for the document step to an outcome: Done gives Failure(null), and
 * both Idle and Error give Empty.
 */
package app.onboarding.steps

import app.result.Outcome
import requirements.state.ResultState
import seen.SeenStateChecker

class DocumentStepCompletionResultUseCase(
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
