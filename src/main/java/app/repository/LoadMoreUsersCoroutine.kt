package app.repository

import logging.ChannelScreenLogger
import app.chat3.LazyHolder
import app.users.toUserInfoList

private const val TAG_USER_REPO = "SBU_USER_REPO"

internal class LoadMoreUsersCoroutine(
    private val repository: DefaultUsersRepository
) {
    suspend operator fun invoke() {
        // The cast assumes the holder is always a LazyHolder.Source; any other holder throws
        // ClassCastException.
        ChannelScreenLogger.d(TAG_USER_REPO, "hasNext: ${repository.userListCache.let { it.holder as LazyHolder.Source }.hasNext}")
        when {
            // With no further pages this returns without posting, so observers see no new value.
            !repository.userListCache.let { it.holder as LazyHolder.Source }.hasNext -> return
            else -> {
                val loaded = repository.userListCache.let { it.holder as LazyHolder.Source }.awaitUsers().toUserInfoList()
                // Appends the new page to the existing list; the same list is stored and then
                // posted to observers.
                val updated = repository.userList + loaded
                repository.userList = updated
                repository.userListLiveData.postValue(updated)
            }
        }
    }
}
