/*
 * Keeps at most one Booking2 in memory and merges each incoming booking with the stored one before
 * replacing it. The merge runs only when both carry the same non-null bookingId: the incoming
 * booking inherits missing custom fields and pairing intent, and a stored non-"DEFAULT"
 * business-account payment method wins over an incoming "DEFAULT" one. currentState returns a copy
 * of the stored booking, or an error when none is held. onSuccess discards the booking, while
 * onFailure only nulls its bookingId so the next process call skips the merge.
 */
package app.booking2

import app.booking.domain.Booking2
import app.favourite.contract.FavouriteGateway
import app.parcel.isBusinessAccount
import app.result.Outcome
import app.result.Result
import error.AppError

class InMemoryBookingRepository : FavouriteGateway {
    private var booking: Booking2? = null
    override fun process(incoming: Booking2): Outcome {
        incoming.bookingId.also { bookingId ->
            if (bookingId != null) {
                if (booking?.bookingId == bookingId) {
                    val currentCustomFields = booking?.customFields
                    val newCustomFields = incoming.customFields
                    if (currentCustomFields != null && newCustomFields == null) {
                        incoming.customFields = currentCustomFields
                    }
                    // The confirmed booking (the server's answer) keeps the pairing intent it was paired from.
                    if (incoming.pairingIntentId == null) incoming.pairingIntentId = booking?.pairingIntentId
                    val currentPaymentMethod = booking?.paymentMethod
                    val newPaymentMethod = incoming.paymentMethod
                    // Example: stored business method id "acct7" and incoming business method id
                    // "DEFAULT" keep "acct7"; any other combination keeps the incoming method.
                    if (currentPaymentMethod != null && currentPaymentMethod.isBusinessAccount() && newPaymentMethod != null && newPaymentMethod.isBusinessAccount() && currentPaymentMethod.id != "DEFAULT" && newPaymentMethod.id == "DEFAULT") {
                        incoming.paymentMethod = currentPaymentMethod
                    }
                }
            }
        }
        // The tip's currency is overwritten with the pricing currency on every call, including
        // with null when pricing or its currency is null.
        incoming.tip?.monetaryAmount?.currencyCode = incoming.pricing?.currencyCode
        booking = incoming
        return Outcome.Empty
    }

    override fun currentState(): Result<Booking2> {
        val running = booking
        return if (running != null) {
            Result.SuccessResult(running.copy())
        } else {
            Result.ErrorResult(error = AppError("No in memory booking found"))
        }
    }
    override fun onSuccess(): Outcome {
        booking = null
        return Outcome.Empty
    }

    override fun onFailure(): Outcome {
        booking?.bookingId = null
        return Outcome.Empty
    }
}
