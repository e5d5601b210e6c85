package chat.query.params

import chat.message.ReplyType

/** What a message list request loads: the base filter, which replies, and open channels' subchannel. */
class MessageListParams : MessageFilterParams() {
    var replyType = ReplyType.NONE
    var showSubchannelMessagesOnly = false
    /** The keys of the meta arrays the messages come with; null for all. */
    var metaArrayKeys: List<String>? = null
}
