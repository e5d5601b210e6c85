// Stands in for the Tormenix trip-card provider's service (another payment provider, not rebuilt):
// it takes no card and lists no trips, so a card number saved in the app is refused.
package app.api

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.tormenix.TormenixAddCardRequest
import error.AppError

object TormenixProviderStandIn : TormenixApi {
    override suspend fun addCard(request: TormenixAddCardRequest): Outcome = Outcome.Error(AppError("No Tormenix card reader"))

    override suspend fun getAvailableTrips(requestId: String) = Result.Error(AppError("No Tormenix provider"))
}
