/*
 * Implements PaymentReader by adding the read card through the Tormenix API. It also lists
 * available trips, converting each API item to a domain item.
 */
package app.repository2

import app.api.TormenixApi
import app.result.Outcome
import app.fenviro.AvailableTripListItem
import app.result.Result
import com.belronex.core.data.model.tormenix.TormenixAddCardRequest
import com.belronex.core.data.model.tormenix.toDomainTormenixAvailableTripListItem
import payment.PaymentReader

/** The Tormenix card reader that the payment screens' `TormenixPaymentReader` wraps: a read card is added. */
class TormenixRepositoryImpl(private val api: TormenixApi) : PaymentReader {

    /**
     * Reading a card is the same as adding it, and the outcome is passed back unchanged.
     */
    override suspend fun read(cardNumber: String): Outcome = addCard(cardNumber)

    suspend fun addCard(token: String): Outcome {
        // The token goes into the request's cardNumber field.
        val request = TormenixAddCardRequest(cardNumber = token)
        return api.addCard(request)
    }

    suspend fun getAvailableTrips(requestId: String): Result<List<AvailableTripListItem>> {
        // Errors keep their original error, and only successful lists are converted item by item.
        return when (val response = api.getAvailableTrips(requestId = requestId)) {
            is Result.SuccessResult ->
                Result.SuccessResult(response.data.map {
                    it.toDomainTormenixAvailableTripListItem()
                })
            is Result.ErrorResult -> Result.ErrorResult(response.error)
        }
    }
}
