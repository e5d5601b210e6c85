/*
 * Orders MessageChunk instances by startTs, smallest first; equal starts compare as zero.
 */
package app.channel.group

import app.chat.send.MessageChunk
import java.util.Comparator

class AscendingComparator<T> : Comparator<MessageChunk> {
    override fun compare(o1: MessageChunk, o2: MessageChunk) =
        compareValues(o1.startTs, o2.startTs)
}
