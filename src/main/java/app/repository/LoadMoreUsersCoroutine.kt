/*
 * Loads the next page of users from the client's source when it has one, appends them to the
 * cached list and publishes the whole list through updates; with no next page it returns without
 * changes.
 */
package app.repository

import logging.ChannelScreenLogger
import user.ConnectResult

private const val TAG_USER_REPO = "SBU_USER_REPO"

internal class LoadMoreUsersCoroutine(
    private val repository: UsersRepository
) {
    suspend operator fun invoke() {
        ChannelScreenLogger.d(TAG_USER_REPO, "hasNext: ${repository.client.source.hasNext}")
        when {
            !repository.client.source.hasNext -> return
            else -> {
                val loaded = repository.client.source.next().map(::ConnectResult)
                val updated = repository.cachedUsers + loaded
                repository.cachedUsers = updated
                repository.updates.tryEmit(updated)
            }
        }
    }
}
