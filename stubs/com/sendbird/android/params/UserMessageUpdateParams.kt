// Stand-in for the chat vendor's params of a user message edit (com.sendbird.android.params), which
// no registry here serves: the fields a caller sets, each left null when the edit keeps it.
package com.sendbird.android.params

import chat.message.MentionType

class UserMessageUpdateParams(var message: String? = null) {
    var data: String? = null
    var customType: String? = null
    var mentionType: MentionType? = null
    var mentionedUserIds: List<String>? = null
    var mentionedMessageTemplate: String? = null

    fun copy(): UserMessageUpdateParams = UserMessageUpdateParams(message).also {
        it.data = data
        it.customType = customType
        it.mentionType = mentionType
        it.mentionedUserIds = mentionedUserIds
        it.mentionedMessageTemplate = mentionedMessageTemplate
    }
}
