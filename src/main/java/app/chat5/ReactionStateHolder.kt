/*
 * Keeps the selected message and the current chat event as Compose state, so readers of message or
 * event are recomposed when they change. Each action below writes both values, the message first
 * and then the event.
 */
package app.chat5

import app.message.MessageItem
import reactions2.MentionEntry
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class ReactionStateHolder() : MessageActions {
    /**
     * Under structural equality, writing a value equal to the current one does not notify readers.
     */
    public val reactionState: MutableState<ChatEvent> = mutableStateOf<ChatEvent>(ChatEvent.ReactionsHiddenEvent, structuralEqualityPolicy())
    public val selectedMessage: MutableState<MessageItem?> = mutableStateOf<MessageItem?>(null, structuralEqualityPolicy())

    override val message: MessageItem?
        get() = selectedMessage.value

    override val event: ChatEvent
        get() = reactionState.value

    public override fun onMessageLongPress(message: MessageItem) {
        selectedMessage.value = message
        reactionState.value = ChatEvent.DismissEvent
    }

    public override fun onReactionSelect(message: MessageItem, reaction: MentionEntry) {
        selectedMessage.value = message
        // The chosen reaction is carried inside the dialog event.
        reactionState.value = ChatEvent.ShowEmojiReactedUserDialog(reaction)
    }

    public override fun dismiss() {
        // Puts both values back to the ones the holder starts with.
        selectedMessage.value = null
        reactionState.value = ChatEvent.ReactionsHiddenEvent
    }

    public override fun onMessageClick(message: MessageItem) {
        selectedMessage.value = message
        reactionState.value = ChatEvent.ShowReactionPickerEvent
    }
}
