/*
 * Decides the payment method step outcome: the selected payment method id is looked up only when
 * the seen check reports Done, and the step then passes with Empty only if that id is present and
 * non-empty.
 */
package app.onboarding.steps

import app.configuration.ConfigurationRepository
import error.AppError
import app.payment.SelectedPaymentMethodStore
import app.result.Outcome
import app.result.Result
import requirements.state.ResultState
import seen.SeenStateChecker

class PaymentMethodStepCompletionResultUseCase(
    private val stateSource: SeenStateChecker,
    private val paymentRepository: SelectedPaymentMethodStore,
    private val configProvider: ConfigurationRepository,
) : StepCompletionResultUseCase {

    override suspend fun getStepCompletionResult(): Outcome {
        return when (val state = stateSource.checkSeen()) {
            is ResultState.Error,
            is ResultState.Idle -> Outcome.Empty
            is ResultState.Done -> evaluateIfStepIsRequired()
        }
    }

    suspend fun evaluateIfStepIsRequired(): Outcome {
        val isRequired = isPaymentMethodAlreadySaved()
        return if (!isRequired) Outcome.Failure(AppError("Step is incomplete")) else Outcome.Empty
    }

    suspend fun isPaymentMethodAlreadySaved(): Boolean {
        // An error result and a null or empty id both count as not saved, which
        // evaluateIfStepIsRequired turns into Failure with "Step is incomplete".
        return when (val result = paymentRepository.getSelectedPaymentMethodId()) {
            is Result.ErrorResult -> false
            is Result.SuccessResult -> !result.data.isNullOrEmpty()
        }
    }
}
