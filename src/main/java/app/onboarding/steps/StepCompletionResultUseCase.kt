/*
 * Common contract for onboarding step checks, each returning an Outcome.
 */
package app.onboarding.steps

import app.result.Outcome

interface StepCompletionResultUseCase {
    suspend fun getStepCompletionResult(): Outcome
}
