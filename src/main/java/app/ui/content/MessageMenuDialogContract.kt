package app.ui.content

import chat.message.BaseMessage

/**
 * What a chat message's long-press menu asks of its screen: the menu items, reactions and the
 * delete action call these for the message the menu was opened on.
 */
interface MessageMenuDialogContract {
    fun onCopy()

    fun onEdit()

    fun onDownload()

    fun onRetry()

    fun onMessageLongPress(message: BaseMessage)

    fun updateMessage(message: BaseMessage, emoji: String, selected: Boolean)
}
