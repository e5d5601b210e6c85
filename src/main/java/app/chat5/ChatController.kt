package app.chat5

import app.message.FileMessage
import app.message.MessageItem

/**
 * What the chat screen's message list does on the rider's actions, as its handlers call it
 * (`EmojiClickHandler`, `MessageClickHandler`, `SendInputCallback`, `SendCompletionCoroutine`,
 * `UpdateSendEnabledCoroutine`). Written from those callers.
 */
interface ChatController {
    /** Adds ([selected]) or removes the reaction [emojiKey] on [message]. */
    fun updateMessage(message: MessageItem, emojiKey: String, selected: Boolean)

    /** Opens [message]'s thread. */
    fun openThread(message: MessageItem)

    /** Deletes [message]. */
    fun deleteMessage(message: MessageItem)

    /** Sends the failed [message] again. */
    fun resendMessage(message: MessageItem)

    /** Opens the clicked file message. */
    fun onMessageClick(message: FileMessage)

    /** Connects the chat again after a send failed. */
    fun reconnect()

    /** Told whether the input holds more than blanks. */
    fun setLoading(loading: Boolean)

    /** Takes the input's [text] as typed (the input is cleared after), with the value its callback was given. */
    fun setLastRead(text: String, value: Long)
}
