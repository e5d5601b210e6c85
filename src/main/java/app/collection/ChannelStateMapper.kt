package app.collection

import app.channel.group.BaseChannel

object ChannelStateMapper : Function1<BaseChannel, MessageChunk?> {
    /**
     * Returns null when the channel holds no chunk.
     */
    override fun invoke(it: BaseChannel): MessageChunk? = it.messageChunk
}
