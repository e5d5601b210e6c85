package app.api

import app.result.Outcome
import app.result.Result
import com.belronex.core.data.model.tormenix.TormenixAddCardRequest
import com.belronex.core.data.model.tormenix.TormenixAvailableTripListItem

/**
 * The trip-card provider's calls that TormenixRepositoryImpl makes: adding a card (an outcome with
 * no value) and the trips available for a request (the provider's list items).
 */
interface TormenixApi {
    suspend fun addCard(request: TormenixAddCardRequest): Outcome

    suspend fun getAvailableTrips(requestId: String): Result<List<TormenixAvailableTripListItem>>
}
