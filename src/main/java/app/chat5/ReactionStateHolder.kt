package app.chat5

import app.message.MessageItem
import reactions2.MentionEntry
import app.runtime.MutableStateFactory
import app.state.MutableState2
import app.state.StatePolicy

/**
 * Holds the selected message and current chat event as observable state; every action sets both
 * together, message first.
 */
class ReactionStateHolder() : MessageActions {
    public val reactionState: MutableState2<ChatEvent> = MutableStateFactory.create<ChatEvent>(ChatEvent.ReactionsHiddenEvent, StatePolicy)
    public val selectedMessage: MutableState2<MessageItem?> = MutableStateFactory.create<MessageItem?>(null, StatePolicy)

    override fun getMessage(): MessageItem? {
        return selectedMessage.getValue();
    }

    override fun getEvent(): ChatEvent {
        return reactionState.getValue();
    }

    /**
     * Long press sets DismissEvent rather than a show event.
     */
    public override fun onMessageLongPress(message: MessageItem) {
        selectedMessage.setValue(message);
        reactionState.setValue(ChatEvent.DismissEvent);
    }

    /**
     * The chosen reaction travels inside the event, so the dialog reads it from there.
     */
    public override fun onReactionSelect(message: MessageItem, reaction: MentionEntry) {
        selectedMessage.setValue(message);
        reactionState.setValue(ChatEvent.ShowEmojiReactedUserDialog(reaction));
    }

    /**
     * The only action that clears the selection, restoring the initial null and
     * ReactionsHiddenEvent pair.
     */
    public override fun dismiss() {
        selectedMessage.setValue(null);
        reactionState.setValue(ChatEvent.ReactionsHiddenEvent);
    }

    public override fun onMessageClick(message: MessageItem) {
        selectedMessage.setValue(message);
        reactionState.setValue(ChatEvent.ShowReactionPickerEvent);
    }
}
