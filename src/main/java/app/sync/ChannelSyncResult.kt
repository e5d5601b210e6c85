/*
 * Carries one page of channel sync output: stored channel URLs, the next-page token and whether
 * more pages remain.
 */
package app.sync

data class ChannelSyncResult(
        val urlList: ArrayList<String>,
        val token: String,
        val hasNext: Boolean
)
