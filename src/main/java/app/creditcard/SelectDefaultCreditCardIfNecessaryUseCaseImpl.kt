/*
 * Makes sure a payment method is selected, fetching one only when none is stored. A stored
 * non-null selected id returns Outcome.Empty at once. Otherwise the fetched methods are searched
 * for the first one with a non-empty id, which is handed to the selector. A failed fetch, a list
 * with no usable id, or a null answer from the selector each yields Outcome.Failure.
 */
package app.creditcard

import app.payment.SelectedPaymentMethodStore
import app.payment2.PaymentMethodSelector
import app.result.Outcome
import app.result.Result
import error.AppError
import payment4.PaymentRepository

class SelectDefaultCreditCardIfNecessaryUseCaseImpl(
    private val creditCardRepository: PaymentRepository,
    private val creditCardsProvider: SelectedPaymentMethodStore,
    private val defaultCreditCardSetter: PaymentMethodSelector,
) {
    suspend fun selectDefaultCreditCardIfNecessary(): Outcome {
        val localCreditCardResult: Result<String?> = creditCardsProvider.getSelectedPaymentMethodId()
        // Both an error from the store and a successful null id fall through to fetching.
        if (localCreditCardResult is Result.SuccessResult && localCreditCardResult.data != null) {
            return Outcome.Empty
        }
        val newCreditCardResult = creditCardRepository.fetchPaymentMethods()
        if (newCreditCardResult !is Result.SuccessResult) {
            return Outcome.Failure(AppError(message = "Failed to set new selected payment method"))
        }
        // Example: fetched ids ["", "card1", "card2"] select "card1"; an empty list fails.
        val newSelectedCreditCardId =
            newCreditCardResult.data.find { it.id.isNotEmpty() }?.id ?: return Outcome.Failure(
                AppError(
                    message = "Failed to find available payment method with id to select",
                ),
            )
        return defaultCreditCardSetter.selectPaymentMethod(newSelectedCreditCardId) ?: Outcome.Failure(
            AppError(
                message = "Failed to find available payment method with id to select",
            ),
        )
    }
}
