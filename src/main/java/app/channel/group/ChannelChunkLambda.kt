/*
 * With selector 0 it delivers a stored outgoing message and exception to an OutgoingMessageHandler
 * and returns Unit. Any other selector tries to merge the stored MessageChunk into the
 * GroupChannel it is invoked with and returns the Boolean merge result.
 */
package app.channel.group

import app.data.ChannelManager
import app.chat.send.MessageChunk
import app.handler.OutgoingMessageHandler
import app.logging2.LogCategory
import app.logging2.Logger2
import app.message.OutgoingMessage
import exception.ApiException

class ChannelChunkLambda (
    private val selector: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : (Any) -> Any {
    override operator fun invoke(p0: Any): Any {

        when (selector) {
            0 -> {

                val handler = p0 as OutgoingMessageHandler

                handler.onResult(firstArg as OutgoingMessage?, secondArg as ApiException?)

                return Unit
            }

            else -> {
                val receiver = p0 as GroupChannel
                val newChunk = firstArg as MessageChunk

                Logger2.logWithTag(LogCategory.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${receiver.messageChunk}, newChunk: $newChunk")
                var isMerged = false
                // Only a successful merge writes the channel to memory and the database, so a
                // rejected chunk causes no write.
                isMerged = receiver.updateMessageChunk(newChunk)
                if (isMerged) {
                    Logger2.logWithTag(LogCategory.MESSAGE_SYNC, "merged with existing chunk. ${receiver.messageChunk}")
                    ChannelManager.upsertChannelMemoryAndDb(receiver.channelManager, receiver)
                }

                return isMerged
            }
        }
    }
}
