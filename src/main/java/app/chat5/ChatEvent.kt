/*
 * Closed set of events in which only ShowEmojiReactedUserDialog carries data, so a when over
 * ChatEvent can be exhaustive.
 */
package app.chat5

import reactions2.MentionEntry

sealed interface ChatEvent {
    object ReactionsHiddenEvent : ChatEvent
    object ShowReactionPickerEvent : ChatEvent
    data class ShowEmojiReactedUserDialog(val reaction: MentionEntry) : ChatEvent
    object DismissEvent : ChatEvent
}
