/*
 * Orders MessageChunk instances by endTs, largest first, by swapping the two operands.
 */
package app.channel.group

import app.chat.send.MessageChunk
import java.util.Comparator

class DescendingComparator<T> : Comparator<MessageChunk> {
    override fun compare(o1: MessageChunk, o2: MessageChunk) =
        compareValues(o2.endTs, o1.endTs)
}
