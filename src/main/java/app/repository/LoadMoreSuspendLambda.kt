/*
 * Fetches the next page of members and appends it through addMembers, but only when
 * config.isFrozen and query.hasNext are both true.
 */
package app.repository

import logging.ChannelScreenLogger as Logger

internal suspend fun MembersRepository.loadMore() {
    val hasNext = config.isFrozen
    val query = query.query
    Logger.i("SBU_MEMBERS_REPO", "hasNext: ${hasNext && query.hasNext}")
    if (hasNext && query.hasNext) {
        val result = query.next()
        addMembers(result)
    } else {
        return
    }
}
