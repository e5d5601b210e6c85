// Stand-in for the chat vendor's user message create params (com.sendbird.android.params), which
// no registry here serves: the text of a message and what the base params carry.
package com.sendbird.android.params

import chat.message.ChannelChangeInfo

class UserMessageCreateParams(var message: String = "") : BaseMessageCreateParams() {
    var translationTargetLanguages: List<String>? = null
    var pollId: Long? = null

    /** The params a user message is sent again with: its text, data, custom type, mentions and parent. */
    constructor(userMessage: ChannelChangeInfo) : this(userMessage.message) {
        data = userMessage.data
        customType = userMessage.customType
        mentionType = userMessage.mentionType
        mentionedUserIds = userMessage.mentionedUserIds
        mentionedMessageTemplate = userMessage.mentionedMessageTemplate
        parentMessageId = userMessage.parentMessageId
        replyToChannel = userMessage.isReplyToChannel
    }

    fun copy(): UserMessageCreateParams = copyBaseTo(UserMessageCreateParams(message)).also {
        it.translationTargetLanguages = translationTargetLanguages
        it.pollId = pollId
    }
}
