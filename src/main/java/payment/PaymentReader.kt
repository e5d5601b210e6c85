package payment

import app.result.Outcome

/** Saves a Tormenix card from the number the passenger entered. */
interface PaymentReader {
    suspend fun read(cardNumber: String): Outcome
}
