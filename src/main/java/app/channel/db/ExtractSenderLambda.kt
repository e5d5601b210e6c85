package app.channel.db

import app.channel.query.ChannelOrder
import app.collection.GroupChannelCollection

// Maps a handler to the order of its query.
internal object ExtractSenderLambda :
    (GroupChannelCollection) -> ChannelOrder {
    /**
     * The key is the order of the handler's query, so handlers grouped by it are grouped by sort
     * order.
     */
    override fun invoke(c: GroupChannelCollection): ChannelOrder =
        c.query.order
}
