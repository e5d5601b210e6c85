/*
 * Picks the next onboarding requirement by checking steps in a fixed order: name, payment method,
 * document, then account. The first incomplete step decides the result, and later steps are not
 * queried once one is found. A step counts as complete when its use case returns Empty and
 * incomplete on Failure.
 */
package onboarding2

import app.onboarding.steps.AccountStepCompletionResultUseCase
import app.onboarding.steps.DocumentStepCompletionResultUseCase
import app.onboarding.steps.NamesStepCompletionResultUseCase
import app.onboarding.steps.PaymentMethodStepCompletionResultUseCase
import app.onboarding.steps.StepCompletionResultUseCase
import app.onboarding3.OnboardingRepository
import app.result.Outcome
import requirements.state.OnboardingRequirement
import requirements.state.OnboardingRequirement.Complete
import requirements.state.OnboardingRequirement.RequiresName
import requirements.state.OnboardingRequirement.RequiresPaymentMethod
import requirements.state.OnboardingRequirement.RequiresPermissions
import requirements.state.OnboardingRequirement.RequiresTermsAndConditions

class GetNextOnboardingStepUseCaseImpl(
    private val nameStepCompletionResult: NamesStepCompletionResultUseCase,
    private val paymentMethodStepCompletionResult: PaymentMethodStepCompletionResultUseCase,
    private val documentStepCompletionResult: DocumentStepCompletionResultUseCase,
    private val accountStepCompletionResult: AccountStepCompletionResultUseCase
) : OnboardingRepository<OnboardingRequirement, Unit> {

    /**
     * The document step maps to RequiresTermsAndConditions, and an incomplete account maps to
     * RequiresPermissions. For example, with name and payment done and the document returning
     * Failure, the result is RequiresTermsAndConditions.
     */
    override suspend fun getNextStep(): OnboardingRequirement {
        return when {
            !isStepComplete(nameStepCompletionResult) -> RequiresName
            !isStepComplete(paymentMethodStepCompletionResult) -> RequiresPaymentMethod
            !isStepComplete(documentStepCompletionResult) -> RequiresTermsAndConditions
            // Reached only when the first three steps are complete, so Complete needs all four.
            isStepComplete(accountStepCompletionResult) -> Complete
            else -> RequiresPermissions
        }
    }

    /**
     * Each call queries the use case again rather than reusing an earlier answer.
     */
    suspend fun isStepComplete(step: StepCompletionResultUseCase): Boolean {
        return when (step.getStepCompletionResult()) {
            is Outcome.Failure -> false
            is Outcome.Empty -> true
        }
    }
}
