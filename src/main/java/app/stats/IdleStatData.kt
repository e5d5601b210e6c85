package app.stats

/**
 * State data when no connection is in progress.
 */
internal data class IdleStatData(
    val hostUrl: String,
    val connectionId: String?,
    val accumulatedTrial: Int
)
