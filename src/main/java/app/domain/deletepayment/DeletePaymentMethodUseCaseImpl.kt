/*
 * Deletes a saved payment method through the API, choosing the removal call by the method's type.
 * After a successful removal it checks whether the stored selection pointed at the deleted method.
 * If so, it clears the selection and asks for a default card. Unsupported types fail without
 * calling the API, and a failed removal leaves the selection untouched.
 */
package app.domain.deletepayment

import app.creditcard.SelectDefaultCreditCardIfNecessaryUseCaseImpl
import app.parcel.CardMethod
import app.parcel.PaymentMethod2
import app.payment.SelectedPaymentMethodStore
import app.payment2.PaymentMethodSelector
import app.result.Outcome
import app.result.Result
import app.text.TextConcat
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import error.AppError
import payment4.PaymentRepository

class DeletePaymentMethodUseCaseImpl(
    private val api: PaymentRepository,
    private val repository: SelectedPaymentMethodStore,
    private val selectedStore: PaymentMethodSelector,
    private val cleaner: SelectDefaultCreditCardIfNecessaryUseCaseImpl,
) {

    /**
     * DomainCard is tested before CardMethod, so a value matching both would go to removeCard.
     */
    suspend fun deletePaymentMethod(paymentMethod: PaymentMethod2): Outcome {
        return when (
            val result = when (paymentMethod) {
                is DomainCard -> api.removeCard(paymentMethod)
                is CardMethod -> api.removePaymentMethod(paymentMethod)
                else -> {
                    // For a type whose simple name is Foo, the message reads "Operation not
                    // supported. Foo can not be deleted."
                    val message = TextConcat.concat(
                        "Operation not supported. ",
                        paymentMethod::class.simpleName,
                        " can not be deleted."
                    ).toString()
                    Outcome.Failure(AppError(message))
                }
            }
        ) {
            is Outcome.Empty -> {
                // The selection is updated only after an Empty outcome, which this method treats
                // as a successful removal.
                updateCurrentSelectedPaymentMethodIdIfNecessary(paymentMethod.id)
                result
            }
            is Outcome.Failure -> result
        }
    }

    // Clears the selection and picks a default card when the deleted method was the selected one.
    suspend fun updateCurrentSelectedPaymentMethodIdIfNecessary(paymentMethodId: String?) {
        // If the selected id cannot be read, nothing is changed.
        when (val currentSelectedPaymentMethodId = repository.getSelectedPaymentMethodId()) {
            is Result.SuccessResult -> {
                // Ids are compared with plain equality, so a null deleted id still matches a null
                // stored selection.
                if (paymentMethodId != currentSelectedPaymentMethodId.data) return
                // The selection is cleared before the default-card step runs, so that step sees no
                // selection.
                selectedStore.selectPaymentMethod(null)
                cleaner.selectDefaultCreditCardIfNecessary()
            }
            is Result.ErrorResult -> Unit
        }
    }
}
