package app.data

import db.ChannelDb

/**
 * Deletes each channel's stored messages sent before its offset; answers how many went. A channel
 * without an offset keeps its messages.
 */
internal class MessageOffset(
    private val channelUrlsToOffset: List<Pair<String, Long?>>,
) : BaseDataSource.TaskBody<ChannelDb, Int> {
    override fun execute(dbSession: ChannelDb): Int =
        dbSession.deleteAllBefore2(channelUrlsToOffset.mapNotNull { (url, offset) -> offset?.let { url to it } })
}
