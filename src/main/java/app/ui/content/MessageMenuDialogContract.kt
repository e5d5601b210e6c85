package app.ui.content

import app.message.MessageItem

/**
 * What a chat message's long-press menu asks of its screen: the menu items, reactions and the
 * "more" action call these for the message the menu was opened on. The chat screen's
 * `DefaultMessageMenuDialogContract` implements it under these names.
 */
interface MessageMenuDialogContract {
    fun onClickCopyMenu()

    fun onClickEditMenu()

    fun onClickDownloadMenu()

    fun onClickRetryMenu()

    fun onClickThreadMenu()

    fun onClickDeleteMenu()

    fun onMessageClick(message: MessageItem)

    fun onEmojiClick(message: MessageItem, key: String, checked: Boolean)
}
