/*
 * Chat view state holding preset messages and an emoji map, both empty by default.
 */
package app.chat4

import domain.SendbirdPresetMessage as PresetMessage

data class SendbirdChatViewState(
    val presetMessages: List<PresetMessage> = emptyList(),
    val emojis: Map<String, String> = emptyMap(),
)
