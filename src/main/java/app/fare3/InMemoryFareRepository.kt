/*
 * Keeps one fare in memory for the payment flow: prepareRequest stores it, getState returns it or
 * an error, and getSuccessState clears it.
 */
package app.fare3

import app.fare2.Fare
import payment.flow.PaymentFlow
import app.result.Outcome
import app.result.Result
import error.AppError

class InMemoryFareRepository : PaymentFlow {

    private var fare: Fare? = null

    override fun getState(): Result<Fare> {
        // Copying the mutable property to a local lets the null check smart-cast it.
        val fare = fare
        return if (fare != null) {
            Result.SuccessResult(fare)
        } else {
            Result.ErrorResult(AppError("No in memory fare found"))
        }
    }

    override fun getSuccessState(): Outcome.Empty {
        this.fare = null
        return Outcome.Empty
    }

    override fun prepareRequest(fare: Fare): Outcome.Empty {
        this.fare = fare
        return Outcome.Empty
    }
}
