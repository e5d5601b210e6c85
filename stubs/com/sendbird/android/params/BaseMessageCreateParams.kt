// Stand-in for the chat vendor's message create params (com.sendbird.android.params), which no
// registry here serves: what a caller sets on a message it sends, each left at its default when unset.
package com.sendbird.android.params

import chat.message.MentionType
import chat.message.NotificationMode
import com.sendbird.android.message.MessageMetaArray
import model.AppleCriticalAlertOptions

abstract class BaseMessageCreateParams {
    var data: String? = null
    var customType: String? = null
    var mentionType: MentionType = MentionType.USERS
    var mentionedUserIds: List<String>? = null
    var mentionedMessageTemplate: String? = null
    var pushNotificationDeliveryOption: NotificationMode = NotificationMode.DEFAULT
    var metaArrays: List<MessageMetaArray>? = null
    var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null
    var parentMessageId: Long = 0L
    var replyToChannel: Boolean = false
    var isPinnedMessage: Boolean = false
    var useFallbackApi: Boolean = false

    protected fun <T : BaseMessageCreateParams> copyBaseTo(other: T): T = other.also {
        it.data = data
        it.customType = customType
        it.mentionType = mentionType
        it.mentionedUserIds = mentionedUserIds
        it.mentionedMessageTemplate = mentionedMessageTemplate
        it.pushNotificationDeliveryOption = pushNotificationDeliveryOption
        it.metaArrays = metaArrays
        it.appleCriticalAlertOptions = appleCriticalAlertOptions
        it.parentMessageId = parentMessageId
        it.replyToChannel = replyToChannel
        it.isPinnedMessage = isPinnedMessage
        it.useFallbackApi = useFallbackApi
    }
}
