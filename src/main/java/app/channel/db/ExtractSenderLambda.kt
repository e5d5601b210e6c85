package app.channel.db

import app.channel.query.ChannelOrder
import app.collection.GroupChannelHandler

// Maps a handler to the order of its query.
internal object ExtractSenderLambda :
    (GroupChannelHandler) -> ChannelOrder {
    /**
     * The key is the order of the handler's query, so handlers grouped by it are grouped by sort
     * order.
     */
    override fun invoke(c: GroupChannelHandler): ChannelOrder =
        c.query.order
}
