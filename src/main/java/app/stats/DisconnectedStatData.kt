package app.stats

/**
 * Code and reason of a disconnect, copied into the recorded stat.
 */
internal data class DisconnectedStatData(
    val hostUrl: String,
    val connectionId: String?,
    val errorCode: Int,
    val reason: String
)
