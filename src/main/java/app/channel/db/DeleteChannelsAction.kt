/*
 * Deletes rows from sendbird_channel_table one channel URL at a time through a bound argument.
 * Each delete's affected-row count is added to a shared counter, and the counter's total is
 * returned, including any value it held beforehand.
 */
package app.channel.db

import app.logging2.LogCategory
import app.logging2.Logger2
import kotlin.jvm.internal.Ref

private class DeleteChannelsAction(
    private val channelUrls: ArrayList<String>,
    private val counter: Ref.IntRef,
    private val dao: BaseChannelDaoImpl
) : () -> Int {
    override fun invoke(): Int {
        channelUrls.forEach { channelUrl ->
            Logger2.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
            val args = arrayOf(channelUrl)
            val numberOfRowsAffected = dao.database
                .delete(
                    "sendbird_channel_table",
                    "channel_url = ?",
                    args
                )
            counter.element += numberOfRowsAffected
        }
        return counter.element
    }
}
