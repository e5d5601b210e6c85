package app.valrevia

import app.result.Result
import datasource.PassengerMessagesNetworkDataSource
import mappers.toPassengerMessage

class NordaLiaRepositoryImpl internal constructor(
    private val dataSource: PassengerMessagesNetworkDataSource
) {

    /**
     * Any non-success result yields an empty list, so callers cannot tell a failed fetch from a
     * booking with no messages.
     */
    suspend fun getNordaLia(bookingId: String) =
        when (val result = dataSource.fetchNordaLia(bookingId)) {
            is Result.SuccessResult -> result.data.map { it.toPassengerMessage() }
            else -> emptyList()
        }

}
