package app.repository

import app.favourite.confirm.BookingFilters
import app.time.Logger

/**
 * Fetches the next page only when both the config and the query still report more; otherwise
 * nothing is loaded.
 */
suspend fun MembersRepository.loadMore() {
    val hasNext = config.hasNext
    val query = query.query
    Logger.i("SBU_MEMBERS_REPO", "hasNext: ${hasNext && query.hasNext}")
    if (hasNext && query.hasNext) {
        // Each fetched page is mapped and appended to the existing member list.
        val result = this.query.next()
        addMembers(BookingFilters.map(result))
    } else {
        return
    }
}
