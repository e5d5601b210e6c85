package app.channel.group

internal class MessageOffset(
    var messageOffsetTimestamp: Long = 0L,
    var messageDeletionTimestamp: Long = 0L,
    var appConfigMessagePurgeOffset :Long  = 0L
){
    /**
     * The effective offset is the latest of the three, e.g. 100, 250 and 0 give 250.
     */
    fun maxOffset(): Long{
        return Math.max(messageOffsetTimestamp, Math.max(messageDeletionTimestamp, appConfigMessagePurgeOffset))
    }


    internal enum class Visibility {
        PUBLIC,
        INTERNAL,
        NONE
    }

    /**
     * All three timestamps take part in equality and in the hash. Because they are mutable, an
     * instance used as a map key must not change afterwards.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageOffset) return false

        if (messageOffsetTimestamp != other.messageOffsetTimestamp) return false
        if (messageDeletionTimestamp != other.messageDeletionTimestamp) return false
        if (appConfigMessagePurgeOffset != other.appConfigMessagePurgeOffset) return false

        return true
    }

    override fun hashCode(): Int {
        return (messageOffsetTimestamp.hashCode() * 31 + messageDeletionTimestamp.hashCode()) * 31 + appConfigMessagePurgeOffset.hashCode()
    }

    override fun toString(): String {
        return "MessageOffset(messageOffsetTimestamp=$messageOffsetTimestamp, messageDeletionTimestamp=$messageDeletionTimestamp, appConfigMessagePurgeOffset=$appConfigMessagePurgeOffset)"
    }
}
