package app.config2

import app.recents.usecase.FetchRecentsUseCase
import app.recents2.RecentsNetworkDataSource

/**
 * The recents repository: hands each fetch on to the recents network source.
 */
class ConfigHolder(
    private val client: RecentsNetworkDataSource
) : FetchRecentsUseCase {
    override suspend fun fetchRecents(max: Int?) = client.fetchRecents(max)
}
