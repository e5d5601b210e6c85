package app.paging

/**
 * The chat message list's pages as its list calls them (`LaunchFirstPageLoad`, `LaunchNextPageLoad`,
 * `IsListEmptyCheck`): a page load, and how many messages are loaded and still waiting to load.
 * Written from those callers; nothing implements it yet.
 */
interface MessageLoader {
    /** Loads the first page (0), or the page after those already loaded (1). */
    suspend fun loadPage(page: Int)

    fun getLoadedCount(): Int

    fun getPendingCount(): Int
}
