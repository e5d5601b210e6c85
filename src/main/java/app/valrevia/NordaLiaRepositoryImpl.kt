/*
 * Maps a booking's fetched messages to passenger messages. Any non-success result yields an empty
 * list, so callers cannot tell a failure from having no messages.
 */
package app.valrevia

import app.result.Result
import passengers.network.PassengerNetworkMessagesDataSource
import mappers.toPassengerMessage

class NordaLiaRepositoryImpl internal constructor(
    private val dataSource: PassengerNetworkMessagesDataSource
) {

    suspend fun getNordaLia(bookingId: String) =
        when (val result = dataSource.fetchMessages(bookingId)) {
            is Result.SuccessResult -> result.data.map { it.toPassengerMessage() }
            else -> emptyList()
        }

}
