/*
 * Contract for a payment flow: read the fare state, give the success outcome, and prepare a
 * request for a fare.
 */
package payment.flow

import app.fare2.Fare
import app.result.Outcome
import app.result.Result

interface PaymentFlow {
    fun getState(): Result<Fare>

    fun getSuccessState(): Outcome.Empty

    fun prepareRequest(fare: Fare): Outcome.Empty
}
