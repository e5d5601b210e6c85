/*
 * One suspend call that yields payment methods with a selection, or an error.
 */
package payment

import app.parcel.PaymentMethod2
import app.result.Result
import payment2.ListWithSelection

interface PaymentMethodsFetcher {
    suspend fun fetchPaymentMethods(): Result<ListWithSelection<PaymentMethod2>>
}
