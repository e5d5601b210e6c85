/*
 * Holds three timestamps that cut off older messages. GroupChannel merges incoming values into one
 * instance under its lock and uses maxOffset as the cut line. Result tells parseMessageOffset
 * which part changed.
 */
package app.channel.group

internal class MessageOffset(
    var messageOffsetTs: Long = 0L,
    var messageDeletionTs: Long = 0L,
    var internalOffsetTs :Long  = 0L
){
    /**
     * The largest of the three wins. Example: (100, 300, 200) gives 300, and a default instance
     * gives 0.
     */
    fun maxOffset(): Long{
        return Math.max(messageOffsetTs, Math.max(messageDeletionTs, internalOffsetTs))
    }


    internal enum class Result {
        PUBLIC,
        INTERNAL,
        NONE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageOffset) return false

        if (messageOffsetTs != other.messageOffsetTs) return false
        if (messageDeletionTs != other.messageDeletionTs) return false
        if (internalOffsetTs != other.internalOffsetTs) return false

        return true
    }

    /**
     * Equality and hash use all three fields; because they are var, the hash changes after each
     * merge.
     */
    override fun hashCode(): Int {
        return (messageOffsetTs.hashCode() * 31 + messageDeletionTs.hashCode()) * 31 + internalOffsetTs.hashCode()
    }

    override fun toString(): String {
        return "MessageOffset(messageOffsetTimestamp=$messageOffsetTs, messageDeletionTimestamp=$messageDeletionTs, appConfigMessagePurgeOffset=$internalOffsetTs)"
    }
}
