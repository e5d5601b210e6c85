package chat.query.params

import app.channel.group.MessageType
import app.logging2.Logger2
import payload.ChangeLogSink

open class MessageFilterParams {
    
    var previousResultSize = 0
    var nextResultSize = 0
    var messageType = MessageType.ALL
    var customType: String? = null

    /**
     * Reads pass the stored collection through toList(), and a null stays null. Only this class can
     * assign it.
     */
    var customTypes: Collection<String>? = null
        get() {
            if (field != null) return field!!.toList()
            return field
        }
        private set

    var senderUserIds: List<String>? = null
    var inclusive = false
    var isReverse = false
    var messagePayloadFilter = ChangeLogSink(includeThreadInfo = false, includeReactions = false, includeMetaArray = false, includeVotes = false)

    /**
     * If both are set, customTypes wins and a warning is logged. customType alone gives
     * listOf(customType), and neither gives an empty list.
     */
    val refinedCustomTypes: Collection<String>
        get() {
            if (customTypes == null && customType != null) return listOf(customType!!)
            if (customType != null) {
                Logger2.warn("customType value " + customType + " will be overwritten by customTypes value.")
            }
            return customTypes ?: emptyList()
        }

    /** Gives [target] these params' values (a copy for one load). */
    protected fun copyTo(target: MessageFilterParams) {
        target.previousResultSize = previousResultSize
        target.nextResultSize = nextResultSize
        target.messageType = messageType
        target.customType = customType
        target.customTypes = customTypes
        target.senderUserIds = senderUserIds
        target.inclusive = inclusive
        target.isReverse = isReverse
        target.messagePayloadFilter = messagePayloadFilter
    }

    /**
     * Reading refinedCustomTypes here logs the overwrite warning whenever both customType and
     * customTypes are set.
     */
    override fun toString(): String {
        return (
                "BaseMessageListParams(" +
                        "previousResultSize=" + previousResultSize +
                        ", nextResultSize=" + nextResultSize +
                        ", messageType=" + messageType +
                        ", customType=" + customType +
                        ", customTypes=" + customTypes +
                        ", senderUserIds=" + senderUserIds +
                        ", inclusive=" + inclusive +
                        ", reverse=" + isReverse +
                        ", messagePayloadFilter=" + messagePayloadFilter +
                        ", refinedCustomTypes=" + this.refinedCustomTypes +
                        ")"
                )
    }
}
