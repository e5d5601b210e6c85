package app.collection

import app.channel.group.BaseChannel

object ChannelStateMapperCopy : Function1<BaseChannel, MessageChunk?> {
    override fun invoke(it: BaseChannel): MessageChunk? = it.messageChunk
}
